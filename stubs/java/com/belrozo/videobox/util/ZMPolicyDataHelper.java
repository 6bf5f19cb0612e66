// Stand-in for the Zoom client's internal policy store; it holds the policies set, only the members com.belrozo.videobox calls.
package com.belrozo.videobox.util;

import java.util.HashMap;
import java.util.Map;

public final class ZMPolicyDataHelper {
    public static final int ORIGINAL_SOUND_CHANGEABLE = 300, MIC_KEEP_ORI_INPUT = 301;
    private static final ZMPolicyDataHelper instance = new ZMPolicyDataHelper();
    private final Map<Integer, Integer> ints = new HashMap<>();
    private final Map<Integer, Boolean> booleans = new HashMap<>();

    public static ZMPolicyDataHelper getInstance() { return instance; }

    public IntQueryResult queryIntPolicy(int id) { Integer v = ints.get(id); return new IntQueryResult(v != null, v == null ? 0 : v); }
    public BooleanQueryResult queryBooleanPolicy(int id) { Boolean v = booleans.get(id); return new BooleanQueryResult(v != null, v != null && v); }
    public boolean setIntPolicy(int id, int value) { ints.put(id, value); return true; }
    public boolean setBooleanPolicy(int id, boolean value) { booleans.put(id, value); return true; }

    public static final class IntQueryResult {
        private final boolean success;
        private final int result;
        IntQueryResult(boolean success, int result) { this.success = success; this.result = result; }
        public boolean isSuccess() { return success; }
        public int getResult() { return result; }
    }

    public static final class BooleanQueryResult {
        private final boolean success, result;
        BooleanQueryResult(boolean success, boolean result) { this.success = success; this.result = result; }
        public boolean isSuccess() { return success; }
        public boolean getResult() { return result; }
        /** Set by the administrator, not changeable by the user: no policy is mandatory here. */
        public boolean isMandatory() { return false; }
    }
}
