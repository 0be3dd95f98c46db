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
     * Playback speed.
     */
    public enum EZPlaybackRate {
        RATE_1_4,
        RATE_1_2,
        RATE_1,
        RATE_2,
        RATE_4
    }
}
