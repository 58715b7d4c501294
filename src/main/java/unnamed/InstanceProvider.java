package unnamed;

/** A provider of instances (BaseProvider under the name its implementers use). */
public interface InstanceProvider extends BaseProvider {
}
