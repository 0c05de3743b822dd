package unnamed;

import calrarel.CalraRel;

final class FriendsCommand implements Action2
{
    static
    {
        CalraRel.classLoaded("rl");
    }

    FriendsCommand(FarmScreen screen)
    {
    }

    /**
     * The screen argument is not kept. run only touches static and singleton state, so one
     * instance can be reused.
     */
    public final void run()
    {
        FriendListScreen.clearFriendList(); // asked for again: a friendship the other side accepted shows
        SoundController.getInstance().setEnabled(true); // select mode: "Chọn" on a friend visits its farm
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
