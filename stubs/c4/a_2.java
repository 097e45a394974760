package c4;

import kotlin.jvm.functions.Function0;

/** Stand-in for the shrunk name of kotlin.concurrent's thread { }: a Thread that runs the block. */
public final class a_2 extends Thread {
    private final Function0<?> block;

    public a_2(Function0<?> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
