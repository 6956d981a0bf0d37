package inject;

/** A provider under the name the app's own providers implement it by. */
public interface Provider extends InstanceProvider {
}
