/*
 * Read-only set view backed by a persistent hash map: membership and size come from the map's
 * keys, while iteration starts at root and walks the map with the ordered-set iterator.
 */
package app.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain;
import app.collections.persistent.PersistentSet;

import java.util.Iterator;

import kotlin.collections.AbstractSet;

public final class MapKeySet extends AbstractSet implements PersistentSet {
   public static final MapKeySet EMPTY;
   public final Object root;
   public final Object sentinel;
   public final PersistentHashMap map;

   static {
      EndOfChain sentinel;
      // EMPTY uses the EndOfChain marker for both root and sentinel with an empty map, so getSize
      // returns 0.
      EMPTY = new MapKeySet(sentinel = EndOfChain.INSTANCE, sentinel, (PersistentHashMap) ExtensionsKt.persistentHashMapOf());
   }

   public MapKeySet(Object root, Object sentinel, PersistentHashMap map) {
      this.root = root;
      this.sentinel = sentinel;
      this.map = map;
   }

   @Override
   public final boolean contains(Object element) {
      return ((java.util.Map) this.map).containsKey(element);
   }

   @Override
   public final int getSize() {
      PersistentHashMap map = this.map;
      return map.size();
   }

   @Override
   public final Iterator iterator() {
      // Each call returns a fresh iterator starting at root; contains and getSize do not use root
      // at all.
      return new PersistentOrderedSetIterator(this.root, this.map);
   }
}
