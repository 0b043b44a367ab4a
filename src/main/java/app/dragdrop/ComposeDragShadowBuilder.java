/*
 * Builds the shadow image for a drag-and-drop operation from a drawing callback, without a view.
 * The platform first asks for metrics, which onProvideShadowMetrics derives from the packed size
 * field. It then hands a canvas to onDrawShadow, which wraps that canvas and runs the content
 * callback against a new draw scope set to the stored density and size, laid out left to right.
 */
package app.dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

import app.drawing.CanvasDrawScope;
import app.drawing.DrawContext;
import app.graphics.AndroidCanvas;
import app.graphics.EmptyCanvas;
import app.graphics.GraphicsCanvas;
import app.unit.Density;
import app.unit.DensityScope;

import kotlin.jvm.functions.Function1;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
   public final DensityScope density;
   /**
    * Width and height packed as float bits in one long; used both for the shadow metrics and as
    * the draw size handed to the content.
    */
   public final long size;
   public final Function1 content;

   public ComposeDragShadowBuilder(final DensityScope density, final long size, final Function1 content) {
      this.density = density;
      this.size = size;
      this.content = content;
   }

   @Override
   public final void onProvideShadowMetrics(final Point outShadowSize, final Point outShadowTouchPoint) {
      // The size packs the width into the high 32 bits and the height into the low 32 bits as float bits.
      long packedSize = this.size;
      float width = Float.intBitsToFloat((int)(packedSize >> 32));
      DensityScope density = this.density;
      // Each side is divided by the density and then passed to roundToPx, so the platform receives
      // whole-pixel dimensions.
      outShadowSize.set(density.roundToPx(width / density.getDensity()), density.roundToPx(Float.intBitsToFloat((int)(packedSize & 0xffffffffL)) / density.getDensity()));
      // The touch point is the centre, using integer division: a 201 by 100 shadow is held at
      // (100, 50).
      outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
   }

   @Override
   public final void onDrawShadow(final Canvas canvas) {
      CanvasDrawScope ds = new CanvasDrawScope();
      Canvas emptyCanvas = EmptyCanvas.INSTANCE;
      AndroidCanvas shadowCanvas = new AndroidCanvas();
      // Wrapping the platform canvas lets the content callback draw through the app's canvas type.
      shadowCanvas.internalCanvas = canvas;
      // Point the draw scope at the shadow canvas for the drawing, then restore its previous state.
      DrawContext drawContext = ds.drawContext;
      Density previousDensity = drawContext.density;
      LayoutDirection previousLayoutDirection = drawContext.layoutDirection;
      GraphicsCanvas previousCanvas = drawContext.canvas;
      long previousSize = drawContext.size;
      drawContext.density = this.density;
      drawContext.layoutDirection = LayoutDirection.Ltr;
      drawContext.canvas = shadowCanvas;
      drawContext.size = this.size;
      // begin and end bracket the content call on the wrapper.
      shadowCanvas.begin();
      this.content.invoke(ds);
      shadowCanvas.end();
      drawContext.density = previousDensity;
      drawContext.layoutDirection = previousLayoutDirection;
      drawContext.canvas = previousCanvas;
      drawContext.size = previousSize;
   }
}
