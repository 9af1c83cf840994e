// Stand-in for the ad SDK's server-configured event (what triggers an ad and how often it may show).
package com.appbrain.proto;

public final class Event {
    public enum EventType { ACTIVITY_STARTED, USER_COMEBACK }

    public static final class ActivityInfo {
        private boolean foreground;
        private String className;

        public boolean isForeground() {
            return foreground;
        }

        public String getClassName() {
            return className;
        }
    }

    public static final class Timing {
        private long minBackgroundMillis;

        public long getMinBackgroundMillis() {
            return minBackgroundMillis;
        }
    }

    public static final class ThrottleParams {
        private long intervalMillis;
        private double chance;

        public static Builder builder() {
            return new Builder();
        }

        public long getIntervalMillis() {
            return intervalMillis;
        }

        public double getChance() {
            return chance;
        }

        public static final class Builder {
            private final ThrottleParams params = new ThrottleParams();

            public Builder setIntervalMillis(long intervalMillis) {
                params.intervalMillis = intervalMillis;
                return this;
            }

            public Builder setChance(double chance) {
                params.chance = chance;
                return this;
            }

            public ThrottleParams build() {
                return params;
            }
        }
    }

    private final ActivityInfo activityInfo = new ActivityInfo();
    private final Timing timing = new Timing();

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public Timing getTiming() {
        return timing;
    }
}
