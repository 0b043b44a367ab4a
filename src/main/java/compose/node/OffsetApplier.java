/*
 * Wraps another applier and shifts child positions by a fixed offset, but only while the cursor
 * sits at its starting level. The depth field counts delegate (down) calls minus endGroup (up)
 * calls. At depth 0, insertAt, insertNode, move and remove add offset to their indices. At any
 * other depth, positions pass through unchanged because they refer to children of nodes entered
 * later. Tree edits cast the wrapped object to Applier, while both recompose calls cast it to
 * ModelNodeWrapper.
 */
package compose.node;

import kotlin.jvm.functions.Function2;
import compose.layout.LayoutNode;
import compose.layout.LayoutResult;
import compose.layout.LayoutSpec;
import compose.layout.OffsetVisitor;
import compose.wrapper.ModelNodeWrapper;

public final class OffsetApplier implements Applier, OffsetVisitor {
   /**
    * Added to every index only while depth is 0.
    */
   public final int offset;
   /**
    * Rises by one on each delegate and falls by one on each endGroup, so 0 means the cursor is
    * back at the starting level.
    */
   public int depth;
   /**
    * Declared as Object and cast on each call, to Applier for edits and to ModelNodeWrapper for
    * recomposition.
    */
   public final Object applier;

   public OffsetApplier(Applier applier, int offset, int depth) {
      this.applier = applier;
      this.offset = offset;
      this.depth = depth;
   }

   @Override
   public void insertAt(int index, Object instance) {
      // atRoot is 1 or 0, so the product adds either the whole offset or nothing. For example,
      // with offset 3, index 2 goes to 5 at depth 0 but stays 2 at depth 1.
      byte atRoot;
      if (this.depth == 0) {
         atRoot = 1;
      } else {
         atRoot = 0;
      }

      ((Applier)this.applier).insertAt(index + atRoot * this.offset, instance);
   }

   @Override
   public void delegate(Object node) {
      ++this.depth;
      ((Applier)this.applier).delegate(node);
   }

   @Override
   public void clear() {
      ((Applier)this.applier).clear();
   }

   @Override
   public void move(int from, int to, int count) {
      byte atRoot;
      if (this.depth == 0) {
         atRoot = 1;
      } else {
         atRoot = 0;
      }

      ((Applier)this.applier).move(from + atRoot * this.offset, to + atRoot * this.offset, count);
   }

   @Override
   public void remove(int index, int count) {
      int atRoot;
      if (this.depth == 0) {
         atRoot = 1;
      } else {
         atRoot = 0;
      }

      ((Applier)this.applier).remove(index + atRoot * this.offset, count);
   }

   @Override
   public void endGroup() {
      boolean hasDown;
      if (this.depth > 0) {
         hasDown = true;
      } else {
         hasDown = false;
      }

      // An up without a matching down is reported but not stopped. depth then goes below zero, and
      // no index is offset until enough delegate calls bring it back to 0.
      if (!hasDown) {
         HistoryModel.report("OffsetApplier up called with no corresponding down");
      }

      --this.depth;
      ((Applier)this.applier).endGroup();
   }

   @Override
   public LayoutResult recomposeMatched(long time, LayoutResult from, LayoutResult to, LayoutResult state) {
      // The cast throws ClassCastException if the wrapped object is not a ModelNodeWrapper.
      return ((ModelNodeWrapper)this.applier).recomposeMatched(time, from, to, state);
   }

   @Override
   public void sideEffect(Object value, Function2 block) {
      ((Applier)this.applier).sideEffect(value, block);
   }

   @Override
   public LayoutResult recomposeAll(long time, LayoutResult from, LayoutResult to, LayoutResult state) {
      return ((ModelNodeWrapper)this.applier).recomposeAll(time, from, to, state);
   }

   @Override
   public void insertNode(int index, Object instance) {
      byte atRoot;
      if (this.depth == 0) {
         atRoot = 1;
      } else {
         atRoot = 0;
      }

      ((Applier)this.applier).insertNode(index + atRoot * this.offset, instance);
   }

   @Override
   public Object currentNode() {
      return ((Applier)this.applier).currentNode();
   }

   @Override
   public int depth() {
      return this.depth;
   }

   @Override
   public int offset() {
      return this.offset;
   }

   /**
    * depth keeps its default of 0, so offsetting is active from the start.
    */
   public OffsetApplier(Applier applier, int offset) {
      this.applier = applier;
      this.offset = offset;
   }

   public OffsetApplier(int offset, int depth, LayoutSpec spec) {
      this.offset = offset;
      this.depth = depth;
      // Builds its own inner node from the same offset and depth, so this constructor needs no
      // outside applier.
      this.applier = new ModelNodeWrapper(new LayoutNode(offset, depth, spec));
   }
}
