package unnamed;

/** An entry of the park's emotion menu (GameController.buildRewards): plays emotion values[index] for everyone. */
final class RewardAction implements Action2 {
    private final int index;
    private final byte[] values;

    RewardAction(final GameController owner, final int index, final byte[] values) {
        this.index = index;
        this.values = values;
    }

    public final void run() {
        GameController.playEmotion(this.values[this.index]);
    }
}
