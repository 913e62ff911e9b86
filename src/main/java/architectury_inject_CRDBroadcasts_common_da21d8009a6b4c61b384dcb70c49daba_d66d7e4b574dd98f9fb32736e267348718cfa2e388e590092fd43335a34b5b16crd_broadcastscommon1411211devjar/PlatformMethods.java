/*
 * Holds a single fixed loader target: getCurrentTarget takes no input and always returns
 * "neoforge".
 */
package architectury_inject_CRDBroadcasts_common_da21d8009a6b4c61b384dcb70c49daba_d66d7e4b574dd98f9fb32736e267348718cfa2e388e590092fd43335a34b5b16crd_broadcastscommon1411211devjar;

public final class PlatformMethods {
   @SuppressWarnings("unused")
   public static String getCurrentTarget() {
      return "neoforge";
   }
}
