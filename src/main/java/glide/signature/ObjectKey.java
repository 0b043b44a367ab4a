/*
 * Glide cache key wrapping one non-null object. The object's toString bytes feed the disk cache
 * digest, while equality and hashCode follow the wrapped object's own equals and hashCode.
 */
package glide.signature;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
   public final Object key;

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      // Two objects with the same toString produce the same digest bytes even when their equals
      // says they differ.
      digest.update(this.key.toString().getBytes(Key.CHARSET));
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      check: {
         if (other instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey)other;
            Object own = this.key;
            Object theirs = otherKey.key;
            if (own.equals(theirs)) {
               result = true;
               break check;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return "ObjectKey{object=" + this.key + '}';
   }

   public ObjectKey(Object key) {
      // Rejecting null here means toString, equals and hashCode never run on a null key.
      Preconditions.checkNotNull(key, "Argument must not be null");
      this.key = key;
   }
}
