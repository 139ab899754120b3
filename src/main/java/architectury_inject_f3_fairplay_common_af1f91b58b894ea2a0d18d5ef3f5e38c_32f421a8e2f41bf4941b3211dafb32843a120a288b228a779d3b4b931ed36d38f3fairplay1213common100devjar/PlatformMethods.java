/*
 * Reports the platform target as a fixed string: getCurrentTarget always returns "fabric" and
 * reads no state.
 */
package architectury_inject_f3_fairplay_common_af1f91b58b894ea2a0d18d5ef3f5e38c_32f421a8e2f41bf4941b3211dafb32843a120a288b228a779d3b4b931ed36d38f3fairplay1213common100devjar;

public final class PlatformMethods {
    /**
     * @return the platform target name
     */
    public static String getCurrentTarget() {
        return "fabric";
    }
}
