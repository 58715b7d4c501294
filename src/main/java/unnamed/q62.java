package unnamed;

public final class q62 extends CoroutineIntrinsics {
}
