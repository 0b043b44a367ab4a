/*
 * Holds a Material shape set with corners rounded at 8, 12, 16, 20 and 28, plus a shape whose four
 * corners all use a 50 percent corner size.
 */
package theme;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Shapes;

import app.shape.ShapeFactory;

public abstract class ShapeTokens {
    public static final Shapes cornerShapes = new Shapes(ShapeFactory.rounded(8), ShapeFactory.rounded(12), ShapeFactory.rounded(16), ShapeFactory.rounded(20), ShapeFactory.rounded(28));
    public static final RoundedCornerShape circleShape;

    static {
        float floatValue = 50;
        // With the fixed value 50 this range check passes, so class loading does not throw here.
        if (floatValue < 0.0f || floatValue > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
        // One CornerSize instance is shared by all four corners.
        CornerSize size = CornerSizeKt.CornerSize((int) floatValue);
        circleShape = new RoundedCornerShape(size, size, size, size);
    }
}
