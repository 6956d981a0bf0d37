/*
 * Remote call that asks the Games service for an Intent from three strings. execute submits a
 * fresh copy as a read under method key 6712. When the client connects, accept writes the strings
 * into a parcel, sends transaction 25016, reads an Intent from the reply and sets it as the task
 * result.
 */
package games.bridge;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;

public final class IntentRequest implements RemoteCall, ApiCall {
    public String first;
    public String second;
    public String third;

    public IntentRequest(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public IntentRequest() {
    }

    @Override
    public Task execute(GoogleApi googleApi) {
        // Submits a new instance carrying the same three strings rather than this object.
        return googleApi.doRead(TaskApiCall.builder().run(new IntentRequest(first, second, third)).setMethodKey(6712).build());
    }

    @Override
    public void accept(Object client, Object taskCompletionSource) throws RemoteException {
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        GamesServiceBinder service = (GamesServiceBinder) ((GamesClient) client).getService();
        String firstValue = this.first;
        String secondValue = this.second;
        String thirdValue = this.third;

        Parcel data = service.obtainData();
        // The strings are written in field order: first, second, third.
        data.writeString(firstValue);
        data.writeString(secondValue);
        data.writeString(thirdValue);
        Parcel reply = service.transactForResult(25016, data);
        Intent intent = (Intent) ParcelUtils.readParcelable(reply, Intent.CREATOR);
        // The reply is recycled only after the Intent has been read from it.
        reply.recycle();
        source.setResult(intent);
    }
}
