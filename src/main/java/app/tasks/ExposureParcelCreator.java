/*
 * Decodes tagged-field parcels into holder objects for exposure-notification and nearby-connection
 * calls, with the kind fixed at construction choosing the target type. Each branch of
 * createFromParcel follows the same path. It reads a header that bounds the object, then loops
 * reading a field int and dispatching on its low 16 bits, skipping ids the branch does not know.
 * It then validates the header and, where it holds binders, turns them into callback interfaces
 * before filling a holder. newArray switches on the same kind, so one creator builds arrays of the
 * same holder type it decodes. Fields absent from the parcel keep their Java defaults, and a
 * repeated id overwrites the earlier value.
 */
package app.tasks;

import android.bluetooth.BluetoothDevice;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.nearby.connection.zzk;
import com.google.android.gms.nearby.connection.zzu;
import com.google.android.gms.nearby.exposurenotification.DailySummariesConfig;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeysDataMapping;
import com.google.android.gms.nearby.exposurenotification.ExposureConfiguration;
import com.google.android.gms.nearby.exposurenotification.TemporaryExposureKey;

import java.util.ArrayList;

import safeparcel.ParcelFieldReader;

/**
 * One creator class serves thirty holder types: kinds 0 through 28 each name a type, and any other
 * value falls to the default branch. Each instance behaves as the creator for exactly one of them.
 */
public final class ExposureParcelCreator implements Parcelable.Creator {
   /**
    * Selects the branch in both createFromParcel and newArray. It is final, so a given instance
    * decodes the same holder type for its whole life. Values outside 0 to 28, negative ones
    * included, all select StringIntDefaultHolder.
    */
   public final int kind;

   /**
    * Accepts any int without checking it. For example, both -1 and 99 produce a creator for
    * StringIntDefaultHolder, because neither matches a numbered case.
    */
   public ExposureParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Each branch below returns directly and keeps its own locals. The numeric labels therefore
      // act only as type selectors, and they must match the labels in newArray.
      switch (this.kind) {
         case 0:
            // The returned value is used as an end position: the loop keeps reading fields only
            // while dataPosition is below it. If the value is at or before the current position,
            // the loop never runs and the holder gets only default values.
            int header0 = ParcelFieldReader.readHeader(parcel);
            IBinder binder0 = null;

            // Each pass consumes one field int plus its payload. For a binder the payload is read
            // by readBinder, and for anything else skipUnknownField must advance past it. The
            // condition only progresses if one of them moves dataPosition.
            while (parcel.dataPosition() < header0) {
               int field0 = parcel.readInt();
               // The cast to char keeps only the low 16 bits of the field int. A value of
               // 0x00040001 therefore selects id 1 and reads a binder, while 0x00040002 selects id
               // 2 and is skipped. The upper bits are passed along to ParcelFieldReader unchanged.
               if ((char)field0 != 1) {
                  // An id this branch does not know is passed over rather than rejected, so a
                  // parcel carrying extra fields still decodes. The field int goes along so the
                  // reader can work out how far to advance.
                  ParcelFieldReader.skipUnknownField(field0, parcel);
               } else {
                  // If id 1 appears more than once, the last binder read wins, because the local
                  // is simply reassigned.
                  binder0 = ParcelFieldReader.readBinder(field0, parcel);
               }
            }

            // This runs after the loop so it can compare the final position with the header bound.
            // Moving it earlier would check a position before the fields were consumed.
            ParcelFieldReader.validateHeader(header0, parcel);
            // Stays null when the parcel carried no id 1 binder, so the holder's callback can be
            // null and callers must allow for that.
            IIntCallbackStub intCallbackStub = null;
            if (binder0 != null) {
               // In the Android framework, queryLocalInterface returns the in-process object
               // registered under this descriptor, or null when the binder lives in another
               // process. With null, the instanceof test fails and the else branch wraps the
               // binder.
               IInterface iInterface0 = binder0.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IIntCallback");
               // A local object of the expected stub type is used directly, so calls skip
               // transaction marshalling. Any other local implementation under the same descriptor
               // fails this test and is wrapped as if it were remote.
               if (iInterface0 instanceof IIntCallbackStub) {
                  intCallbackStub = (IIntCallbackStub)iInterface0;
               } else {
                  // The proxy receives the same descriptor string as the lookup. Keeping the two
                  // strings identical matters, since transactions sent through the proxy carry
                  // this interface name.
                  intCallbackStub = new IIntCallbackProxy(binder0, "com.google.android.gms.nearby.exposurenotification.internal.IIntCallback");
               }
            }

            // The holder is filled by field assignment rather than through a constructor, so the
            // default no-argument constructor is what this branch depends on.
            IntCallbackHolder intCallbackHolder = new IntCallbackHolder();
            intCallbackHolder.callback = intCallbackStub;
            return intCallbackHolder;
         case 1:
            // Kind 1 reads two fields: id 1 is a callback binder and id 2 is a
            // DailySummariesConfig. Either may be missing and is then left null.
            int header1 = ParcelFieldReader.readHeader(parcel);
            DailySummariesConfig dailySummariesConfig0 = null;
            IBinder binder1 = null;

            while (parcel.dataPosition() < header1) {
               int field1 = parcel.readInt();
               // The same low-16-bit dispatch as kind 0. Here id 1 and id 2 are recognised, and
               // every other id, including 0, goes to skipUnknownField.
               switch ((char)field1) {
                  case 1:
                     binder1 = ParcelFieldReader.readBinder(field1, parcel);
                     break;
                  case 2:
                     // The nested object is decoded by the DailySummariesConfig CREATOR, and the
                     // cast is needed because the reader returns a general Parcelable. A parcel
                     // that holds some other type at id 2 would fail at this cast.
                     dailySummariesConfig0 = (DailySummariesConfig)ParcelFieldReader.readParcelable(parcel, field1, DailySummariesConfig.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field1, parcel);
               }
            }

            // Validation happens before any interface conversion. A malformed parcel is therefore
            // reported before any proxy is created.
            ParcelFieldReader.validateHeader(header1, parcel);
            IDailySummaryListCallbackStub dailySummaryListCallbackStub = null;
            if (binder1 != null) {
               // This branch uses the same local-or-proxy resolution as kind 0, only with the
               // daily-summary-list descriptor, and the resolved callback goes into the holder.
               IInterface iInterface1 = binder1.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IDailySummaryListCallback");
               if (iInterface1 instanceof IDailySummaryListCallbackStub) {
                  dailySummaryListCallbackStub = (IDailySummaryListCallbackStub)iInterface1;
               } else {
                  dailySummaryListCallbackStub = new IDailySummaryListCallbackProxy(binder1, "com.google.android.gms.nearby.exposurenotification.internal.IDailySummaryListCallback");
               }
            }

            // The callback and config are stored independently, so a holder may carry a config
            // with no callback, or the reverse.
            DailySummaryListHolder dailySummaryListHolder = new DailySummaryListHolder();
            dailySummaryListHolder.callback = dailySummaryListCallbackStub;
            dailySummaryListHolder.config = dailySummariesConfig0;
            return dailySummaryListHolder;
         case 2:
            // Kind 2 has the same single-binder shape as kind 0. Only id 1 is read and everything
            // else is skipped.
            int header2 = ParcelFieldReader.readHeader(parcel);
            IBinder binder2 = null;

            while (parcel.dataPosition() < header2) {
               int field2 = parcel.readInt();
               if ((char)field2 != 1) {
                  ParcelFieldReader.skipUnknownField(field2, parcel);
               } else {
                  binder2 = ParcelFieldReader.readBinder(field2, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header2, parcel);
            // This is null unless id 1 supplied a binder, and then it is resolved through the
            // diagnosis-keys-data-mapping descriptor.
            IDiagnosisKeysDataMappingCallbackStub iDiagnosisKeysDataMappingCallbackStub = null;
            if (binder2 != null) {
               IInterface iInterface2 = binder2.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IDiagnosisKeysDataMappingCallback");
               if (iInterface2 instanceof IDiagnosisKeysDataMappingCallbackStub) {
                  iDiagnosisKeysDataMappingCallbackStub = (IDiagnosisKeysDataMappingCallbackStub)iInterface2;
               } else {
                  iDiagnosisKeysDataMappingCallbackStub = new IDiagnosisKeysDataMappingCallbackProxy(binder2, "com.google.android.gms.nearby.exposurenotification.internal.IDiagnosisKeysDataMappingCallback");
               }
            }

            // The holder here carries only the callback. No mapping object is decoded in this
            // kind; contrast kind 14, which reads one.
            DiagnosisKeysDataMappingHolder diagnosisKeysDataMappingHolder = new DiagnosisKeysDataMappingHolder();
            diagnosisKeysDataMappingHolder.callback = iDiagnosisKeysDataMappingCallbackStub;
            return diagnosisKeysDataMappingHolder;
         case 3:
            // Kind 3 reads two binders and a string: id 1 is the result listener, id 2 is the list
            // callback, and id 3 is the token.
            int header3 = ParcelFieldReader.readHeader(parcel);
            IBinder binder3 = null;
            IBinder binder4 = null;
            String string0 = null;

            while (parcel.dataPosition() < header3) {
               int field3 = parcel.readInt();
               switch ((char)field3) {
                  case 1:
                     binder3 = ParcelFieldReader.readBinder(field3, parcel);
                     break;
                  case 2:
                     binder4 = ParcelFieldReader.readBinder(field3, parcel);
                     break;
                  case 3:
                     // readString is handed the field int so it can read this field's payload. A
                     // missing id 3 leaves the token null.
                     string0 = ParcelFieldReader.readString(field3, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field3, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header3, parcel);
            // Each of the two binders is resolved separately with its own descriptor. Either one
            // may be absent, in which case only the other field of the holder is set.
            IExposureInformationResultListenerStub exposureInformationResultListenerStub = null;
            if (binder3 != null) {
               // The lookup uses the result-listener descriptor, so a local object registered
               // under the list-callback descriptor does not match here.
               IInterface iInterface8 = binder3.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IExposureInformationResultListener");
               if (iInterface8 instanceof IExposureInformationResultListenerStub) {
                  exposureInformationResultListenerStub = (IExposureInformationResultListenerStub)iInterface8;
               } else {
                  exposureInformationResultListenerStub = new IExposureInformationResultListenerStub(binder3, "com.google.android.gms.nearby.exposurenotification.internal.IExposureInformationResultListener");
               }
            }
            // The second binder, from id 2, goes through the list-callback descriptor. Mixing up
            // the two descriptors would make the local-object check fail and force the else
            // branch.
            IExposureInformationListCallbackStub exposureInformationListCallbackStub = null;
            if (binder4 != null) {
               IInterface iInterface9 = binder4.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IExposureInformationListCallback");
               if (iInterface9 instanceof IExposureInformationListCallbackStub) {
                  exposureInformationListCallbackStub = (IExposureInformationListCallbackStub)iInterface9;
               } else {
                  exposureInformationListCallbackStub = new IExposureInformationListCallbackProxy(binder4, "com.google.android.gms.nearby.exposurenotification.internal.IExposureInformationListCallback");
               }
            }
            // The fields are assigned in the order of the field ids: resultListener from id 1,
            // callback from id 2 and token from id 3.
            ExposureInformationHolder exposureInformationHolder = new ExposureInformationHolder();
            exposureInformationHolder.resultListener = exposureInformationResultListenerStub;
            exposureInformationHolder.callback = exposureInformationListCallbackStub;
            exposureInformationHolder.token = string0;
            return exposureInformationHolder;
         case 4:
            // Kind 4 mirrors kind 3 with summary interfaces: id 1 is the result listener, id 2 is
            // the summary callback and id 3 is the token.
            int header4 = ParcelFieldReader.readHeader(parcel);
            IBinder binder5 = null;
            IBinder binder6 = null;
            String string1 = null;

            while (parcel.dataPosition() < header4) {
               int field4 = parcel.readInt();
               switch ((char)field4) {
                  case 1:
                     binder5 = ParcelFieldReader.readBinder(field4, parcel);
                     break;
                  case 2:
                     binder6 = ParcelFieldReader.readBinder(field4, parcel);
                     break;
                  case 3:
                     string1 = ParcelFieldReader.readString(field4, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field4, parcel);
               }
            }

            // Validation comes first, then two independent binder resolutions. As in kind 3, a
            // null binder leaves the matching holder field null.
            ParcelFieldReader.validateHeader(header4, parcel);
            IExposureSummaryResultListenerStub exposureSummaryResultListenerStub = null;
            if (binder5 != null) {
               IInterface iInterface10 = binder5.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IExposureSummaryResultListener");
               if (iInterface10 instanceof IExposureSummaryResultListenerStub) {
                  exposureSummaryResultListenerStub = (IExposureSummaryResultListenerStub)iInterface10;
               } else {
                  exposureSummaryResultListenerStub = new IExposureSummaryResultListenerStub(binder5, "com.google.android.gms.nearby.exposurenotification.internal.IExposureSummaryResultListener");
               }
            }
            IExposureSummaryCallbackStub exposureSummaryCallbackStub = null;
            if (binder6 != null) {
               // The summary-callback descriptor is used here, distinct from the result-listener
               // one checked just above for binder5.
               IInterface iInterface11 = binder6.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IExposureSummaryCallback");
               if (iInterface11 instanceof IExposureSummaryCallbackStub) {
                  exposureSummaryCallbackStub = (IExposureSummaryCallbackStub)iInterface11;
               } else {
                  exposureSummaryCallbackStub = new IExposureSummaryCallbackProxy(binder6, "com.google.android.gms.nearby.exposurenotification.internal.IExposureSummaryCallback");
               }
            }
            // The holder receives the listener, the callback and the token string. Any of the
            // three may be null when its id did not appear.
            ExposureSummaryHolder exposureSummaryHolder = new ExposureSummaryHolder();
            exposureSummaryHolder.resultListener = exposureSummaryResultListenerStub;
            exposureSummaryHolder.callback = exposureSummaryCallbackStub;
            exposureSummaryHolder.token = string1;
            return exposureSummaryHolder;
         case 5:
            // Kind 5 reads one binder at id 1 and a token string at id 2. Both default to null.
            int header5 = ParcelFieldReader.readHeader(parcel);
            IBinder binder7 = null;
            String string2 = null;

            while (parcel.dataPosition() < header5) {
               int field5 = parcel.readInt();
               switch ((char)field5) {
                  case 1:
                     binder7 = ParcelFieldReader.readBinder(field5, parcel);
                     break;
                  case 2:
                     string2 = ParcelFieldReader.readString(field5, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field5, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header5, parcel);
            IExposureWindowListCallbackStub exposureWindowListCallbackStub = null;
            // Only the window-list callback is resolved. The token is stored exactly as read, with
            // no further handling.
            if (binder7 != null) {
               IInterface iInterface12 = binder7.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IExposureWindowListCallback");
               if (iInterface12 instanceof IExposureWindowListCallbackStub) {
                  exposureWindowListCallbackStub = (IExposureWindowListCallbackStub)iInterface12;
               } else {
                  exposureWindowListCallbackStub = new IExposureWindowListCallbackProxy(binder7, "com.google.android.gms.nearby.exposurenotification.internal.IExposureWindowListCallback");
               }
            }
            // Token and callback are independent, so a parcel with only id 2 yields a holder whose
            // callback is null but whose token is set.
            ExposureWindowListHolder exposureWindowListHolder = new ExposureWindowListHolder();
            exposureWindowListHolder.callback = exposureWindowListCallbackStub;
            exposureWindowListHolder.token = string2;
            return exposureWindowListHolder;
         case 6:
            // Kind 6 is a single-binder branch like kind 0, resolved here against the
            // package-configuration callback descriptor.
            int header6 = ParcelFieldReader.readHeader(parcel);
            IBinder binder8 = null;

            while (parcel.dataPosition() < header6) {
               int field6 = parcel.readInt();
               if ((char)field6 != 1) {
                  ParcelFieldReader.skipUnknownField(field6, parcel);
               } else {
                  binder8 = ParcelFieldReader.readBinder(field6, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header6, parcel);
            IPackageConfigurationCallbackStub iPackageConfigurationCallbackStub = null;
            if (binder8 != null) {
               IInterface iInterface3 = binder8.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IPackageConfigurationCallback");
               if (iInterface3 instanceof IPackageConfigurationCallbackStub) {
                  iPackageConfigurationCallbackStub = (IPackageConfigurationCallbackStub)iInterface3;
               } else {
                  iPackageConfigurationCallbackStub = new IPackageConfigurationCallbackProxy(binder8, "com.google.android.gms.nearby.exposurenotification.internal.IPackageConfigurationCallback");
               }
            }

            // Only the callback is carried, and it is null when id 1 was missing.
            PackageConfigurationHolder packageConfigurationHolder = new PackageConfigurationHolder();
            packageConfigurationHolder.callback = iPackageConfigurationCallbackStub;
            return packageConfigurationHolder;
         case 7:
            // Kind 7 reads a single binder that resolves to a long-result callback.
            int header7 = ParcelFieldReader.readHeader(parcel);
            IBinder binder9 = null;

            while (parcel.dataPosition() < header7) {
               int field7 = parcel.readInt();
               if ((char)field7 != 1) {
                  ParcelFieldReader.skipUnknownField(field7, parcel);
               } else {
                  binder9 = ParcelFieldReader.readBinder(field7, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header7, parcel);
            ILongCallbackStub iLongCallbackStub0 = null;
            if (binder9 != null) {
               IInterface iInterface4 = binder9.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.ILongCallback");
               if (iInterface4 instanceof ILongCallbackStub) {
                  iLongCallbackStub0 = (ILongCallbackStub)iInterface4;
               } else {
                  // Unlike most proxies in this class, ILongCallbackProxy is built from the binder
                  // alone, with no descriptor string passed in.
                  iLongCallbackStub0 = new ILongCallbackProxy(binder9);
               }
            }

            // Kinds 7 and 9 decode the same wire shape with the same descriptor, but they yield
            // different holder types, LongHolder and LongHolder2. The kind alone decides which one
            // comes back.
            LongHolder longHolder = new LongHolder();
            longHolder.callback = iLongCallbackStub0;
            return longHolder;
         case 8:
            // Kind 8 reads two binders: id 1 is the key-history result listener and id 2 is the
            // key-list callback.
            int header8 = ParcelFieldReader.readHeader(parcel);
            IBinder binder10 = null;
            IBinder binder11 = null;

            while (parcel.dataPosition() < header8) {
               int field8 = parcel.readInt();
               switch ((char)field8) {
                  case 1:
                     binder10 = ParcelFieldReader.readBinder(field8, parcel);
                     break;
                  case 2:
                     binder11 = ParcelFieldReader.readBinder(field8, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field8, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header8, parcel);
            // Each binder is resolved on its own, so one missing id does not affect the other
            // holder field.
            ITemporaryExposureKeyHistoryResultListenerStub temporaryExposureKeyHistoryResultListenerStub = null;
            if (binder10 != null) {
               IInterface iInterface13 = binder10.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.ITemporaryExposureKeyHistoryResultListener");
               if (iInterface13 instanceof ITemporaryExposureKeyHistoryResultListenerStub) {
                  temporaryExposureKeyHistoryResultListenerStub = (ITemporaryExposureKeyHistoryResultListenerStub)iInterface13;
               } else {
                  temporaryExposureKeyHistoryResultListenerStub = new ITemporaryExposureKeyHistoryResultListenerStub(binder10, "com.google.android.gms.nearby.exposurenotification.internal.ITemporaryExposureKeyHistoryResultListener");
               }
            }
            ITemporaryExposureKeyListCallbackStub temporaryExposureKeyListCallbackStub = null;
            if (binder11 != null) {
               IInterface iInterface14 = binder11.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.ITemporaryExposureKeyListCallback");
               if (iInterface14 instanceof ITemporaryExposureKeyListCallbackStub) {
                  temporaryExposureKeyListCallbackStub = (ITemporaryExposureKeyListCallbackStub)iInterface14;
               } else {
                  temporaryExposureKeyListCallbackStub = new ITemporaryExposureKeyListCallbackProxy(binder11, "com.google.android.gms.nearby.exposurenotification.internal.ITemporaryExposureKeyListCallback");
               }
            }
            // resultListener comes from id 1 and callback from id 2, matching the order the
            // binders were read.
            TemporaryExposureKeyHistoryHolder temporaryExposureKeyHistoryHolder = new TemporaryExposureKeyHistoryHolder();
            temporaryExposureKeyHistoryHolder.resultListener = temporaryExposureKeyHistoryResultListenerStub;
            temporaryExposureKeyHistoryHolder.callback = temporaryExposureKeyListCallbackStub;
            return temporaryExposureKeyHistoryHolder;
         case 9:
            // Kind 9 decodes the same single binder and descriptor as kind 7, and differs only in
            // the holder type it returns.
            int header9 = ParcelFieldReader.readHeader(parcel);
            IBinder binder12 = null;

            while (parcel.dataPosition() < header9) {
               int field9 = parcel.readInt();
               if ((char)field9 != 1) {
                  ParcelFieldReader.skipUnknownField(field9, parcel);
               } else {
                  binder12 = ParcelFieldReader.readBinder(field9, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header9, parcel);
            ILongCallbackStub iLongCallbackStub1 = null;
            if (binder12 != null) {
               IInterface iInterface5 = binder12.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.ILongCallback");
               if (iInterface5 instanceof ILongCallbackStub) {
                  iLongCallbackStub1 = (ILongCallbackStub)iInterface5;
               } else {
                  iLongCallbackStub1 = new ILongCallbackProxy(binder12);
               }
            }

            // The result is stored as LongHolder2. newArray's case 9 must stay paired with this
            // type.
            LongHolder2 longHolder2 = new LongHolder2();
            longHolder2.callback = iLongCallbackStub1;
            return longHolder2;
         case 10:
            // Kind 10 reads a boolean result listener at id 1 and a boolean callback at id 2.
            int header10 = ParcelFieldReader.readHeader(parcel);
            IBinder binder13 = null;
            IBinder binder14 = null;

            while (parcel.dataPosition() < header10) {
               int field10 = parcel.readInt();
               switch ((char)field10) {
                  case 1:
                     binder13 = ParcelFieldReader.readBinder(field10, parcel);
                     break;
                  case 2:
                     binder14 = ParcelFieldReader.readBinder(field10, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field10, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header10, parcel);
            // Both binders use the same local-or-proxy pattern with their own descriptors. A null
            // binder means the matching holder field stays null.
            IBooleanResultListenerStub iBooleanResultListenerStub = null;
            if (binder13 != null) {
               IInterface iInterface15 = binder13.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IBooleanResultListener");
               if (iInterface15 instanceof IBooleanResultListenerStub) {
                  iBooleanResultListenerStub = (IBooleanResultListenerStub)iInterface15;
               } else {
                  iBooleanResultListenerStub = new IBooleanResultListenerStub(binder13, "com.google.android.gms.nearby.exposurenotification.internal.IBooleanResultListener");
               }
            }
            IBooleanCallbackStub iBooleanCallbackStub = null;
            if (binder14 != null) {
               IInterface iInterface16 = binder14.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IBooleanCallback");
               if (iInterface16 instanceof IBooleanCallbackStub) {
                  iBooleanCallbackStub = (IBooleanCallbackStub)iInterface16;
               } else {
                  iBooleanCallbackStub = new IBooleanCallbackProxy(binder14, "com.google.android.gms.nearby.exposurenotification.internal.IBooleanCallback");
               }
            }
            // resultListener comes from id 1 and callback from id 2. The holder itself carries no
            // boolean value.
            BooleanHolder booleanHolder = new BooleanHolder();
            booleanHolder.resultListener = iBooleanResultListenerStub;
            booleanHolder.callback = iBooleanCallbackStub;
            return booleanHolder;
         case 11:
            // Kind 11 is the widest request here, with six fields. They are two typed lists, a
            // status-callback binder, an ExposureConfiguration, a token and a file-supplier
            // binder.
            int header11 = ParcelFieldReader.readHeader(parcel);
            IDiagnosisKeyFileSupplierStub iDiagnosisKeyFileSupplierStub = null;
            // Both lists start null and stay null unless their ids appear. An empty list in the
            // parcel is distinct from a missing one.
            ArrayList set0 = null;
            IBinder binder15 = null;
            ArrayList set1 = null;
            ExposureConfiguration exposureConfiguration = null;
            String string3 = null;
            IBinder binder16 = null;

            while (parcel.dataPosition() < header11) {
               int field11 = parcel.readInt();
               switch ((char)field11) {
                  case 1:
                     // The list is built item by item using the TemporaryExposureKey CREATOR, with
                     // the field int guiding how the list payload is read.
                     set0 = ParcelFieldReader.readTypedList(parcel, field11, TemporaryExposureKey.CREATOR);
                     break;
                  case 2:
                     binder15 = ParcelFieldReader.readBinder(field11, parcel);
                     break;
                  case 3:
                     // Key files arrive as a list of ParcelFileDescriptor objects, decoded by the
                     // framework's ParcelFileDescriptor CREATOR.
                     set1 = ParcelFieldReader.readTypedList(parcel, field11, ParcelFileDescriptor.CREATOR);
                     break;
                  case 4:
                     exposureConfiguration = (ExposureConfiguration)ParcelFieldReader.readParcelable(parcel, field11, ExposureConfiguration.CREATOR);
                     break;
                  case 5:
                     string3 = ParcelFieldReader.readString(field11, parcel);
                     break;
                  case 6:
                     // The supplier binder is id 6, not the status callback, which comes from id 2
                     // and is held in binder15.
                     binder16 = ParcelFieldReader.readBinder(field11, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field11, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header11, parcel);
            // The status callback is converted with the library's generated asInterface helper
            // rather than the inline query-and-proxy pattern used for the supplier below. This
            // runs after validation, like every other conversion in this method.
            IStatusCallback statusCallback0 = IStatusCallback.Stub.asInterface(binder15);
            // Only the supplier goes through the inline local-or-proxy check, and it stays null
            // when id 6 was missing.
            if (binder16 != null) {
               IInterface iInterface6 = binder16.queryLocalInterface("com.google.android.gms.nearby.exposurenotification.internal.IDiagnosisKeyFileSupplier");
               if (iInterface6 instanceof IDiagnosisKeyFileSupplierStub) {
                  iDiagnosisKeyFileSupplierStub = (IDiagnosisKeyFileSupplierStub)iInterface6;
               } else {
                  iDiagnosisKeyFileSupplierStub = new IDiagnosisKeyFileSupplierProxy(binder16, "com.google.android.gms.nearby.exposurenotification.internal.IDiagnosisKeyFileSupplier");
               }
            }

            // Fields map by id: 1 gives keys, 2 gives callback, 3 gives keyFiles, 4 gives
            // configuration, 5 gives token and 6 gives supplier.
            DiagnosisKeyFileSubmissionHolder diagnosisKeyFileSubmissionHolder = new DiagnosisKeyFileSubmissionHolder();
            diagnosisKeyFileSubmissionHolder.keys = set0;
            diagnosisKeyFileSubmissionHolder.callback = statusCallback0;
            diagnosisKeyFileSubmissionHolder.keyFiles = set1;
            diagnosisKeyFileSubmissionHolder.configuration = exposureConfiguration;
            diagnosisKeyFileSubmissionHolder.token = string3;
            diagnosisKeyFileSubmissionHolder.supplier = iDiagnosisKeyFileSupplierStub;
            return diagnosisKeyFileSubmissionHolder;
         case 12:
            // Kind 12 reads a status-callback binder at id 1 and a boolean at id 2. The boolean
            // defaults to false when absent.
            int header12 = ParcelFieldReader.readHeader(parcel);
            boolean boolean0 = false;
            IBinder binder17 = null;

            while (parcel.dataPosition() < header12) {
               int field12 = parcel.readInt();
               switch ((char)field12) {
                  case 1:
                     binder17 = ParcelFieldReader.readBinder(field12, parcel);
                     break;
                  case 2:
                     // readBoolean takes the field int so it reads this field's payload. A
                     // repeated id 2 leaves the last value.
                     boolean0 = ParcelFieldReader.readBoolean(field12, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field12, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header12, parcel);
            // The status binder is converted with asInterface, and the flag is stored next to it
            // unchanged.
            IStatusCallback statusCallback1 = IStatusCallback.Stub.asInterface(binder17);
            StatusCallbackBooleanHolder statusCallbackBooleanHolder = new StatusCallbackBooleanHolder();
            statusCallbackBooleanHolder.callback = statusCallback1;
            statusCallbackBooleanHolder.flag = boolean0;
            return statusCallbackBooleanHolder;
         case 13:
            // Kind 13 carries only a status-callback binder at id 1. Every other id is skipped.
            int header13 = ParcelFieldReader.readHeader(parcel);
            IBinder binder18 = null;

            while (parcel.dataPosition() < header13) {
               int field13 = parcel.readInt();
               if ((char)field13 != 1) {
                  ParcelFieldReader.skipUnknownField(field13, parcel);
               } else {
                  binder18 = ParcelFieldReader.readBinder(field13, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header13, parcel);
            // The conversion goes through the generated asInterface helper, the same way as in
            // kinds 11 and 12.
            IStatusCallback statusCallback2 = IStatusCallback.Stub.asInterface(binder18);
            StatusCallbackHolder statusCallbackHolder = new StatusCallbackHolder();
            statusCallbackHolder.callback = statusCallback2;
            return statusCallbackHolder;
         case 14:
            // Kind 14 reads a status-callback binder at id 1 and a DiagnosisKeysDataMapping at id
            // 2.
            int header14 = ParcelFieldReader.readHeader(parcel);
            IBinder binder19 = null;
            DiagnosisKeysDataMapping diagnosisKeysDataMapping = null;

            while (parcel.dataPosition() < header14) {
               int field14 = parcel.readInt();
               switch ((char)field14) {
                  case 1:
                     binder19 = ParcelFieldReader.readBinder(field14, parcel);
                     break;
                  case 2:
                     // The mapping is decoded through its own CREATOR. The cast requires the
                     // nested object to be of that type.
                     diagnosisKeysDataMapping = (DiagnosisKeysDataMapping)ParcelFieldReader.readParcelable(parcel, field14, DiagnosisKeysDataMapping.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field14, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header14, parcel);
            IStatusCallback statusCallback3 = IStatusCallback.Stub.asInterface(binder19);
            // The holder pairs the status callback with the decoded mapping, and either may be
            // null.
            DiagnosisKeysDataMappingRequestHolder diagnosisKeysDataMappingRequestHolder = new DiagnosisKeysDataMappingRequestHolder();
            diagnosisKeysDataMappingRequestHolder.callback = statusCallback3;
            diagnosisKeysDataMappingRequestHolder.mapping = diagnosisKeysDataMapping;
            return diagnosisKeysDataMappingRequestHolder;
         case 15:
            // Kind 15 reads fields at ids 3 and 4 only. Ids 1 and 2 are not recognised, so they
            // are skipped like unknown ids.
            int header15 = ParcelFieldReader.readHeader(parcel);
            IBinder binder20 = null;
            ExposureConfiguration exposureConfiguration1 = null;

            while (parcel.dataPosition() < header15) {
               int field15 = parcel.readInt();
               switch ((char)field15) {
                  // Id 3 holds the status-callback binder in this layout, not id 1 as in kinds 12
                  // through 14.
                  case 3:
                     binder20 = ParcelFieldReader.readBinder(field15, parcel);
                     break;
                  case 4:
                     // Id 4 holds an ExposureConfiguration, decoded by the same CREATOR that kind
                     // 11 uses for its id 4.
                     exposureConfiguration1 = (ExposureConfiguration)ParcelFieldReader.readParcelable(parcel, field15, ExposureConfiguration.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field15, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header15, parcel);
            IStatusCallback statusCallback4 = IStatusCallback.Stub.asInterface(binder20);
            // The callback comes from id 3 and the configuration from id 4.
            ExposureConfigurationRequestHolder exposureConfigurationRequestHolder = new ExposureConfigurationRequestHolder();
            exposureConfigurationRequestHolder.callback = statusCallback4;
            exposureConfigurationRequestHolder.configuration = exposureConfiguration1;
            return exposureConfigurationRequestHolder;
         case 16:
            int header16 = ParcelFieldReader.readHeader(parcel);
            IBinder binder21 = null;

            while (parcel.dataPosition() < header16) {
               int field16 = parcel.readInt();
               if ((char)field16 != 1) {
                  ParcelFieldReader.skipUnknownField(field16, parcel);
               } else {
                  binder21 = ParcelFieldReader.readBinder(field16, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header16, parcel);
            IStatusCallback statusCallback5 = IStatusCallback.Stub.asInterface(binder21);
            StatusCallbackOnlyHolder statusCallbackOnlyHolder1 = new StatusCallbackOnlyHolder();
            statusCallbackOnlyHolder1.callback = statusCallback5;
            return statusCallbackOnlyHolder1;
         case 17:
            // Kind 17 reads eight fields of mixed types: three binders, a string, a byte array, an
            // int, an ExposureConfigurationHolder and a zzk parcelable.
            int header17 = ParcelFieldReader.readHeader(parcel);
            IBinder binder22 = null;
            IBinder binder23 = null;
            String string4 = null;
            byte[] bytes0 = null;
            IBinder binder24 = null;
            // An int field defaults to 0 when absent, so a parcel without id 6 is
            // indistinguishable from one that carries 0.
            int int0 = 0;
            ExposureConfigurationHolder exposureConfigurationHolder0 = null;
            zzk connectionParams0 = null;

            while (parcel.dataPosition() < header17) {
               int field17 = parcel.readInt();
               switch ((char)field17) {
                  case 1:
                     binder22 = ParcelFieldReader.readBinder(field17, parcel);
                     break;
                  case 2:
                     binder23 = ParcelFieldReader.readBinder(field17, parcel);
                     break;
                  case 3:
                     string4 = ParcelFieldReader.readString(field17, parcel);
                     break;
                  case 4:
                     // readByteArray takes the field int so it can read this field's payload. A
                     // missing id 4 leaves the array null.
                     bytes0 = ParcelFieldReader.readByteArray(field17, parcel);
                     break;
                  case 5:
                     binder24 = ParcelFieldReader.readBinder(field17, parcel);
                     break;
                  case 6:
                     int0 = ParcelFieldReader.readInt(field17, parcel);
                     break;
                  case 7:
                     // The nested ExposureConfigurationHolder is decoded through that class's own
                     // CREATOR, so this creator class is not involved in decoding it.
                     exposureConfigurationHolder0 = (ExposureConfigurationHolder)ParcelFieldReader.readParcelable(
                        parcel, field17, ExposureConfigurationHolder.CREATOR
                     );
                     break;
                  case 8:
                     // The zzk value is read through zzk.CREATOR and cast to that type.
                     connectionParams0 = (zzk)ParcelFieldReader.readParcelable(parcel, field17, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field17, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header17, parcel);
            // The constructor takes the values in field-id order 1 through 8. There are binders at
            // positions 1, 2 and 5, and reordering them would silently swap roles without a type
            // error.
            return new ExposureRequestHolder(
               binder22, binder23, string4, bytes0, binder24, int0, exposureConfigurationHolder0, connectionParams0
            );
         case 18:
            // Kind 18 reads a result-listener binder at id 1 and a long at id 2 that defaults to
            // 0L.
            int header18 = ParcelFieldReader.readHeader(parcel);
            long long0 = 0L;
            IBinder binder25 = null;

            while (parcel.dataPosition() < header18) {
               int field18 = parcel.readInt();
               switch ((char)field18) {
                  case 1:
                     binder25 = ParcelFieldReader.readBinder(field18, parcel);
                     break;
                  case 2:
                     long0 = ParcelFieldReader.readLong(field18, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field18, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header18, parcel);
            IResultListenerStub resultListenerStub = null;
            if (binder25 != null) {
               // This descriptor comes from the nearby connection namespace rather than the
               // exposure-notification one used by the other callback branches.
               IInterface iInterface7 = binder25.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
               if (iInterface7 instanceof IResultListenerStub) {
                  resultListenerStub = (IResultListenerStub)iInterface7;
               } else {
                  // IResultListenerProxy is built from the binder alone, like ILongCallbackProxy,
                  // with no descriptor argument.
                  resultListenerStub = new IResultListenerProxy(binder25);
               }
            }

            // The holder keeps the resolved listener and the raw long. Neither value is checked
            // for range.
            LongResultHolder longResultHolder = new LongResultHolder();
            longResultHolder.listener = resultListenerStub;
            longResultHolder.value = long0;
            return longResultHolder;
         case 19:
            // Kind 19 recognises no fields, so every field int is passed to skipUnknownField.
            int header19 = ParcelFieldReader.readHeader(parcel);

            while (parcel.dataPosition() < header19) {
               int field19 = parcel.readInt();
               // Skipping must still advance past each payload. Otherwise dataPosition would not
               // move and the loop would not end.
               ParcelFieldReader.skipUnknownField(field19, parcel);
            }

            // Even with nothing kept, the header is validated, so the parcel ends positioned after
            // this object.
            ParcelFieldReader.validateHeader(header19, parcel);
            return new EmptyHolder();
         case 20:
            // Kind 20 reads a string at id 1, an int at id 2, an ExposureConfigurationHolder at id
            // 3 and a zzk at id 4.
            int header20 = ParcelFieldReader.readHeader(parcel);
            String string5 = null;
            zzk connectionParams1 = null;
            int int1 = 0;
            ExposureConfigurationHolder exposureConfigurationHolder1 = null;

            while (parcel.dataPosition() < header20) {
               int field20 = parcel.readInt();
               switch ((char)field20) {
                  case 1:
                     string5 = ParcelFieldReader.readString(field20, parcel);
                     break;
                  case 2:
                     int1 = ParcelFieldReader.readInt(field20, parcel);
                     break;
                  case 3:
                     exposureConfigurationHolder1 = (ExposureConfigurationHolder)ParcelFieldReader.readParcelable(
                        parcel, field20, ExposureConfigurationHolder.CREATOR
                     );
                     break;
                  case 4:
                     connectionParams1 = (zzk)ParcelFieldReader.readParcelable(parcel, field20, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field20, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header20, parcel);
            // The arguments are passed in field-id order: string, int, configuration holder, then
            // zzk.
            return new StringIntParcelHolder(string5, int1, exposureConfigurationHolder1, connectionParams1);
         case 21:
            // Kind 21 reads a string, three ints at ids 2 to 4, a configuration holder at id 5 and
            // a zzk at id 6.
            int header21 = ParcelFieldReader.readHeader(parcel);
            zzk connectionParams2 = null;
            ExposureConfigurationHolder exposureConfigurationHolder2 = null;
            String string6 = null;
            int int2 = 0;
            int int3 = 0;
            int int4 = 0;

            while (parcel.dataPosition() < header21) {
               int field21 = parcel.readInt();
               switch ((char)field21) {
                  case 1:
                     string6 = ParcelFieldReader.readString(field21, parcel);
                     break;
                  case 2:
                     // Ids 2, 3 and 4 are all ints, so the holder can only tell them apart by
                     // their position in the constructor call below.
                     int2 = ParcelFieldReader.readInt(field21, parcel);
                     break;
                  case 3:
                     int3 = ParcelFieldReader.readInt(field21, parcel);
                     break;
                  case 4:
                     int4 = ParcelFieldReader.readInt(field21, parcel);
                     break;
                  case 5:
                     exposureConfigurationHolder2 = (ExposureConfigurationHolder)ParcelFieldReader.readParcelable(
                        parcel, field21, ExposureConfigurationHolder.CREATOR
                     );
                     break;
                  case 6:
                     connectionParams2 = (zzk)ParcelFieldReader.readParcelable(parcel, field21, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field21, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header21, parcel);
            // The order runs string, int2, int3, int4, configuration holder, zzk, which is field
            // ids 1 through 6. Swapping two int arguments would compile and quietly mix up the
            // values.
            return new StringIntsParcelHolder(string6, int2, int3, int4, exposureConfigurationHolder2, connectionParams2);
         case 22:
            // Kind 22 is the widest positional layout. It has three strings, two booleans, three
            // byte arrays, an int, a configuration holder and a zzk, eleven ids in all.
            int header22 = ParcelFieldReader.readHeader(parcel);
            String string7 = null;
            String string8 = null;
            String string9 = null;
            byte[] bytes1 = null;
            byte[] bytes2 = null;
            byte[] bytes3 = null;
            ExposureConfigurationHolder exposureConfigurationHolder3 = null;
            zzk connectionParams3 = null;
            // Both booleans default to false and the int to 0, so absent ids look the same as
            // explicit false or 0 values.
            boolean boolean1 = false;
            boolean boolean2 = false;
            int int5 = 0;

            while (parcel.dataPosition() < header22) {
               int field22 = parcel.readInt();
               switch ((char)field22) {
                  case 1:
                     string7 = ParcelFieldReader.readString(field22, parcel);
                     break;
                  case 2:
                     string8 = ParcelFieldReader.readString(field22, parcel);
                     break;
                  case 3:
                     string9 = ParcelFieldReader.readString(field22, parcel);
                     break;
                  case 4:
                     // Id 4 is the first boolean. The byte arrays follow at ids 5 to 7, and the
                     // second boolean comes at id 8.
                     boolean1 = ParcelFieldReader.readBoolean(field22, parcel);
                     break;
                  case 5:
                     bytes1 = ParcelFieldReader.readByteArray(field22, parcel);
                     break;
                  case 6:
                     bytes2 = ParcelFieldReader.readByteArray(field22, parcel);
                     break;
                  case 7:
                     bytes3 = ParcelFieldReader.readByteArray(field22, parcel);
                     break;
                  case 8:
                     boolean2 = ParcelFieldReader.readBoolean(field22, parcel);
                     break;
                  case 9:
                     int5 = ParcelFieldReader.readInt(field22, parcel);
                     break;
                  case 10:
                     exposureConfigurationHolder3 = (ExposureConfigurationHolder)ParcelFieldReader.readParcelable(
                        parcel, field22, ExposureConfigurationHolder.CREATOR
                     );
                     break;
                  case 11:
                     connectionParams3 = (zzk)ParcelFieldReader.readParcelable(parcel, field22, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field22, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header22, parcel);
            // The arguments follow ids 1 through 11 exactly: three strings, boolean from 4, arrays
            // from 5 to 7, boolean from 8, int from 9, holder from 10, zzk from 11.
            return new StringsBytesParcelHolder(
               string7, string8, string9, boolean1, bytes1, bytes2, bytes3, boolean2, int5, exposureConfigurationHolder3, connectionParams3
            );
         case 23:
            // Kind 23 reads two strings and a byte array. There are no binders and no nested
            // parcelables.
            int header23 = ParcelFieldReader.readHeader(parcel);
            String string10 = null;
            String string11 = null;
            byte[] bytes4 = null;

            while (parcel.dataPosition() < header23) {
               int field23 = parcel.readInt();
               switch ((char)field23) {
                  case 1:
                     string10 = ParcelFieldReader.readString(field23, parcel);
                     break;
                  case 2:
                     string11 = ParcelFieldReader.readString(field23, parcel);
                     break;
                  case 3:
                     bytes4 = ParcelFieldReader.readByteArray(field23, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field23, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header23, parcel);
            // Values go to named fields: id 1 to token, id 2 to language and id 3 to data. Any
            // missing id leaves its field null.
            StringBytesHolder stringBytesHolder = new StringBytesHolder();
            stringBytesHolder.token = string10;
            stringBytesHolder.language = string11;
            stringBytesHolder.data = bytes4;
            return stringBytesHolder;
         case 24:
            // Kind 24 reads a string at id 1, an int at id 2 and a byte array at id 3.
            int header24 = ParcelFieldReader.readHeader(parcel);
            String string12 = null;
            int int6 = 0;
            byte[] bytes5 = null;

            while (parcel.dataPosition() < header24) {
               int field24 = parcel.readInt();
               switch ((char)field24) {
                  case 1:
                     string12 = ParcelFieldReader.readString(field24, parcel);
                     break;
                  case 2:
                     int6 = ParcelFieldReader.readInt(field24, parcel);
                     break;
                  case 3:
                     bytes5 = ParcelFieldReader.readByteArray(field24, parcel);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field24, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header24, parcel);
            // partSize comes from id 2 and defaults to 0 when that field is absent. The value is
            // stored without any bounds check.
            StringIntBytesHolder stringIntBytesHolder = new StringIntBytesHolder();
            stringIntBytesHolder.token = string12;
            stringIntBytesHolder.partSize = int6;
            stringIntBytesHolder.requestBytes = bytes5;
            return stringIntBytesHolder;
         case 25:
            // Kind 25 reads a string, an int, a byte array, a second int, a configuration holder
            // and a zzk, at ids 1 through 6.
            int header25 = ParcelFieldReader.readHeader(parcel);
            String string13 = null;
            byte[] bytes6 = null;
            ExposureConfigurationHolder exposureConfigurationHolder4 = null;
            zzk connectionParams4 = null;
            int int7 = 0;
            int int8 = 0;

            while (parcel.dataPosition() < header25) {
               int field25 = parcel.readInt();
               switch ((char)field25) {
                  case 1:
                     string13 = ParcelFieldReader.readString(field25, parcel);
                     break;
                  case 2:
                     int7 = ParcelFieldReader.readInt(field25, parcel);
                     break;
                  case 3:
                     bytes6 = ParcelFieldReader.readByteArray(field25, parcel);
                     break;
                  case 4:
                     int8 = ParcelFieldReader.readInt(field25, parcel);
                     break;
                  case 5:
                     exposureConfigurationHolder4 = (ExposureConfigurationHolder)ParcelFieldReader.readParcelable(
                        parcel, field25, ExposureConfigurationHolder.CREATOR
                     );
                     break;
                  case 6:
                     connectionParams4 = (zzk)ParcelFieldReader.readParcelable(parcel, field25, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field25, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header25, parcel);
            // The arguments are string, int7 from id 2, bytes from id 3, int8 from id 4, holder,
            // zzk. The two ints are split by the byte array, so their positions must not be
            // swapped.
            return new StringBytesIntParcelHolder(string13, int7, bytes6, int8, exposureConfigurationHolder4, connectionParams4);
         case 26:
            // Kind 26 has the same four-field wire layout as kind 20 but returns
            // StringIntParcelHolder2. The kind alone picks the holder.
            int header26 = ParcelFieldReader.readHeader(parcel);
            String string14 = null;
            zzk connectionParams5 = null;
            int int9 = 0;
            ExposureConfigurationHolder exposureConfigurationHolder5 = null;

            while (parcel.dataPosition() < header26) {
               int field26 = parcel.readInt();
               switch ((char)field26) {
                  case 1:
                     string14 = ParcelFieldReader.readString(field26, parcel);
                     break;
                  case 2:
                     int9 = ParcelFieldReader.readInt(field26, parcel);
                     break;
                  case 3:
                     exposureConfigurationHolder5 = (ExposureConfigurationHolder)ParcelFieldReader.readParcelable(
                        parcel, field26, ExposureConfigurationHolder.CREATOR
                     );
                     break;
                  case 4:
                     connectionParams5 = (zzk)ParcelFieldReader.readParcelable(parcel, field26, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field26, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header26, parcel);
            // The arguments are in field-id order 1 through 4, the same as kind 20's constructor
            // call.
            return new StringIntParcelHolder2(string14, int9, exposureConfigurationHolder5, connectionParams5);
         case 27:
            // Kind 27 reads a string, an int, a zzu parcelable at id 3, a second int at id 4 and a
            // zzk at id 5.
            int header27 = ParcelFieldReader.readHeader(parcel);
            String string15 = null;
            zzu endpointParams = null;
            zzk connectionParams6 = null;
            int int10 = 0;
            int int11 = 0;

            while (parcel.dataPosition() < header27) {
               int field27 = parcel.readInt();
               switch ((char)field27) {
                  case 1:
                     string15 = ParcelFieldReader.readString(field27, parcel);
                     break;
                  case 2:
                     int10 = ParcelFieldReader.readInt(field27, parcel);
                     break;
                  case 3:
                     // The zzu value is decoded through zzu.CREATOR and cast to that type.
                     endpointParams = (zzu)ParcelFieldReader.readParcelable(parcel, field27, zzu.CREATOR);
                     break;
                  case 4:
                     int11 = ParcelFieldReader.readInt(field27, parcel);
                     break;
                  case 5:
                     connectionParams6 = (zzk)ParcelFieldReader.readParcelable(parcel, field27, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field27, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header27, parcel);
            // The arguments follow ids 1 through 5, with the zzu value between the two ints.
            return new StringIntEndpointHolder(string15, int10, endpointParams, int11, connectionParams6);
         case 28:
            // Kind 28 reads three strings, a BluetoothDevice, a byte array, an int and a zzk, at
            // ids 1 through 7.
            int header28 = ParcelFieldReader.readHeader(parcel);
            String string16 = null;
            String string17 = null;
            String string18 = null;
            BluetoothDevice bluetoothDevice = null;
            byte[] bytes7 = null;
            zzk connectionParams7 = null;
            int int12 = 0;

            while (parcel.dataPosition() < header28) {
               int field28 = parcel.readInt();
               switch ((char)field28) {
                  case 1:
                     string16 = ParcelFieldReader.readString(field28, parcel);
                     break;
                  case 2:
                     string17 = ParcelFieldReader.readString(field28, parcel);
                     break;
                  case 3:
                     string18 = ParcelFieldReader.readString(field28, parcel);
                     break;
                  case 4:
                     // The device is rebuilt through the framework's BluetoothDevice CREATOR. A
                     // missing id 4 leaves it null.
                     bluetoothDevice = (BluetoothDevice)ParcelFieldReader.readParcelable(
                        parcel, field28, BluetoothDevice.CREATOR
                     );
                     break;
                  case 5:
                     bytes7 = ParcelFieldReader.readByteArray(field28, parcel);
                     break;
                  case 6:
                     int12 = ParcelFieldReader.readInt(field28, parcel);
                     break;
                  case 7:
                     connectionParams7 = (zzk)ParcelFieldReader.readParcelable(parcel, field28, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field28, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header28, parcel);
            // The arguments are in field-id order: strings from ids 1 to 3, then device, bytes,
            // int and zzk from ids 4 to 7.
            return new BluetoothDeviceHolder(string16, string17, string18, bluetoothDevice, bytes7, int12, connectionParams7);
         default:
            // This catches every kind outside 0 to 28. It reads a string at id 1, an int at id 2
            // and a zzk at id 3.
            int header = ParcelFieldReader.readHeader(parcel);
            String string19 = null;
            int int13 = 0;
            zzk connectionParams8 = null;

            while (parcel.dataPosition() < header) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case 1:
                     string19 = ParcelFieldReader.readString(field, parcel);
                     break;
                  case 2:
                     int13 = ParcelFieldReader.readInt(field, parcel);
                     break;
                  case 3:
                     connectionParams8 = (zzk)ParcelFieldReader.readParcelable(parcel, field, zzk.CREATOR);
                     break;
                  default:
                     ParcelFieldReader.skipUnknownField(field, parcel);
               }
            }

            ParcelFieldReader.validateHeader(header, parcel);
            // The arguments are in field-id order. This is the same fallback type that newArray's
            // default branch allocates.
            return new StringIntDefaultHolder(string19, int13, connectionParams8);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // These labels must pair with createFromParcel's labels. For example, kind 11 decodes a
      // DiagnosisKeyFileSubmissionHolder, so case 11 here allocates that type too.
      switch (this.kind) {
         case 0:
            return new IntCallbackHolder[size];
         case 1:
            return new DailySummaryListHolder[size];
         case 2:
            return new DiagnosisKeysDataMappingHolder[size];
         case 3:
            return new ExposureInformationHolder[size];
         case 4:
            return new ExposureSummaryHolder[size];
         case 5:
            return new ExposureWindowListHolder[size];
         case 6:
            return new PackageConfigurationHolder[size];
         case 7:
            return new LongHolder[size];
         case 8:
            return new TemporaryExposureKeyHistoryHolder[size];
         case 9:
            // Kinds 7 and 9 share a wire shape but not an array type, so this must stay
            // LongHolder2 to match the decoder.
            return new LongHolder2[size];
         case 10:
            return new BooleanHolder[size];
         case 11:
            return new DiagnosisKeyFileSubmissionHolder[size];
         case 12:
            return new StatusCallbackBooleanHolder[size];
         case 13:
            return new StatusCallbackHolder[size];
         case 14:
            return new DiagnosisKeysDataMappingRequestHolder[size];
         case 15:
            return new ExposureConfigurationRequestHolder[size];
         case 16:
            return new StatusCallbackOnlyHolder[size];
         case 17:
            return new ExposureRequestHolder[size];
         case 18:
            return new LongResultHolder[size];
         case 19:
            return new EmptyHolder[size];
         case 20:
            return new StringIntParcelHolder[size];
         case 21:
            return new StringIntsParcelHolder[size];
         case 22:
            return new StringsBytesParcelHolder[size];
         case 23:
            return new StringBytesHolder[size];
         case 24:
            return new StringIntBytesHolder[size];
         case 25:
            return new StringBytesIntParcelHolder[size];
         case 26:
            return new StringIntParcelHolder2[size];
         case 27:
            return new StringIntEndpointHolder[size];
         case 28:
            return new BluetoothDeviceHolder[size];
         default:
            // This mirrors the decoder's default branch, so any kind outside 0 to 28 yields
            // StringIntDefaultHolder arrays.
            return new StringIntDefaultHolder[size];
      }
   }
}
