// Stand-in for the protobuf parse exception of AndroidX DataStore (not served on Maven Central).
package androidx.datastore.preferences.protobuf;

public class InvalidProtocolBufferException extends java.io.IOException {
}
