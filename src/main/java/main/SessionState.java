package main;

/** State of the current game session: BS state/stage, BC phase/round (one record, two spellings kept equal). */
public class SessionState {
    public byte state, phase;
    public int stage, round;

    public void setState(byte s) {
        state = phase = s;
    }

    public void setStage(int s) {
        stage = round = s;
    }

    public void setRound(int s) {
        setStage(s);
    }
}
