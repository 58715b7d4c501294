package unnamed;

public final class JobCoroutineScope extends CoroutineIntrinsics {
}
