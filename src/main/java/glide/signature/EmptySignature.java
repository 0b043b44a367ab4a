/*
 * Glide cache key that adds nothing to the disk cache digest; one shared object is kept in
 * instance.
 */
package glide.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
   public static final EmptySignature instance = new EmptySignature();

   // Adds nothing to the digest.
   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
   }

   @Override
   public final String toString() {
      return "EmptySignature";
   }
}
