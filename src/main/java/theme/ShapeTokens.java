package theme;

import app.concurrent.Preconditions;
import app.material.ShapeScale;
import app.shape.CornerShape;
import app.shape.PercentCornerSize;
import app.shape.ShapeFactory;

public abstract class ShapeTokens {
    /**
     * Five rounded corner sizes, smallest first: 8, 12, 16, 20, 28.
     */
    public static final ShapeScale cornerShapes = new ShapeScale(ShapeFactory.rounded(8), ShapeFactory.rounded(12), ShapeFactory.rounded(16), ShapeFactory.rounded(20), ShapeFactory.rounded(28));
    public static final CornerShape circleShape;

    static {
        float floatValue = 50;
        // The percent must lie in [0, 100]; 50 passes, so the check never fires with this value.
        if (floatValue < 0.0f || floatValue > 100.0f) {
            Preconditions.check("The percent should be in the range of [0, 100]");
        }
        PercentCornerSize size = new PercentCornerSize(floatValue);
        // One size object is shared by all four corners.
        circleShape = new CornerShape(size, size, size, size);
    }
}
