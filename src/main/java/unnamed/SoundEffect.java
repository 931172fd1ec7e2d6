package unnamed;

/**
 * Definition of sound effects
 */
public enum SoundEffect {
    BUTTON_CLICK(1.0f),
    CARD_PLAY_START(1.0f),
    CARD_PLAY_END(1.0f),
    CARD_SELECT(1.0f),
    CARD_HIDE(1.0f),
    CARD_SHOW(1.0f),
    CELL_PLAY_START(1.0f),
    CELL_PLAY_END(1.0f),
    CELL_TOUCH(1.0f),
    CELL_RELEASE(1.0f),
    BANDIT_START(1.0f),
    BANDIT_END(1.0f),
    /**
     * These two play at 0.7 volume; all others play at full volume.
     */
    BANDIT_SNAP(0.7f),
    BANDIT_SLIDE(0.7f),
    BOARD_EXPLODE(1.0f),
    WIN(1.0f),
    LOSS(1.0f);

    /**
     * Stays -1 until SoundManager stores the id from SoundPool.load; playSound treats -1 as not
     * loaded.
     */
    private int soundId  = -1;
    private float volume = 1.0f;

    /**
     * Volume is fixed per constant, from 0 to 1, and is used for both channels.
     */
    SoundEffect(float volume){
        this.volume = volume;
    }

    /**
     * Set the sound id of the sound effect
     * @param soundId The sound id from SoundPool.load
     */
    public final void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    /**
     * Gets the sound id
     * @return  The sound id
     */
    public final int getSoundId() {
        return soundId;
    }

    /**
     * Gets the volume of this sound effect (0 to 1)
     * @return  The volume of this sound effect (0 to 1)
     */
    public final float getVolume() {
        return volume;
    }
}
