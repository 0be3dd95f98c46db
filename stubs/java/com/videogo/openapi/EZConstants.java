// Stand-in for the camera-cloud SDK: its constants.
package com.videogo.openapi;

public class EZConstants {

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0),
        VIDEO_LEVEL_BALANCED(1),
        VIDEO_LEVEL_HD(2),
        VIDEO_LEVEL_SUPERCLEAR(3);

        private final int mLevel;

        EZVideoLevel(int level) {
            mLevel = level;
        }

        public int getVideoLevel() {
            return mLevel;
        }
    }

    public enum EZTalkbackCapability {
        EZTalkbackNoSupport,
        EZTalkbackFullDuplex,
        EZTalkbackHalfDuplex
    }

    /**
     * Playback speed; {@link #getRate()} is the factor against normal speed.
     */
    public enum EZPlaybackRate {
        RATE_1_4(0.25f),
        RATE_1_2(0.5f),
        RATE_1(1f),
        RATE_2(2f),
        RATE_4(4f);

        private final float mRate;

        EZPlaybackRate(float rate) {
            mRate = rate;
        }

        public float getRate() {
            return mRate;
        }
    }
}
