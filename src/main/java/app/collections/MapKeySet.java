package app.collections;

import app.collections.hashmap.PersistentHashMap;
import app.collections.iterators.MapKeyIterator;
import app.collections.persistent.PersistentSet;
import app.collections.trie.TrieNode;

import java.util.Iterator;

import kotlin.collections.AbstractSet;

/**
 * Read-only key view over a persistent map: membership and size come from map, iteration starts at
 * root.
 */
public final class MapKeySet extends AbstractSet implements PersistentSet {
   public static final MapKeySet EMPTY;
   public final Object root;
   public final Object sentinel;
   public final PersistentHashMap map;

   static {
      TrieNode sentinel;
      // The empty set uses the same empty trie node as both root and sentinel.
      EMPTY = new MapKeySet(sentinel = TrieNode.EMPTY_NODE, sentinel, PersistentHashMap.EMPTY);
   }

   public MapKeySet(Object root, Object sentinel, PersistentHashMap map) {
      this.root = root;
      this.sentinel = sentinel;
      this.map = map;
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final int getSize() {
      PersistentHashMap map = this.map;
      return map.size;
   }

   @Override
   public final Iterator iterator() {
      return new MapKeyIterator(this.root, this.map);
   }
}
