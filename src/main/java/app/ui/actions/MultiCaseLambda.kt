/*
 * Routes many small callbacks through one Function1 whose integer case id picks the body run on
 * the argument. The bodies are Compose drawing of a crown emblem and of background curves, a
 * graphics-layer rotation, SQLite statement reads that collect ids or map click_configs rows into
 * AutoClickConfig objects, and a few coroutine, sequence and identity helpers. Each instance holds
 * only its case id, so one object is tied to one behavior for its lifetime. In the cases that
 * cast, an argument of the wrong type throws ClassCastException before any work is done.
 */
package app.ui.actions

import android.animation.Animator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ui.theme.ThemeColors
import com.solnero.fastClick.data.AutoClickConfig
import kotlin.coroutines.CoroutineContext

/**
 * The case id is fixed at construction; ids without a case fall to the else branch, which returns
 * whether the argument is null rather than failing.
 */
class MultiCaseLambda(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Returns Unit for the drawing, layer and no-op cases, and a Boolean, Set, List, dispatcher,
     * iterator or the argument itself for the rest, so callers must know which case they built
     * before using the result.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> with(p1 as DrawScope) {
            // Crown emblem with jewel dots, a center gem and sparkles around it
            val size = p1.size
            // All coordinates below are fractions of the canvas width and height, so the emblem
            // scales with the drawing area; on a 200 by 100 canvas the crown peak at 0.5, 0.22
            // lands at 100, 22.
            val width = size.width
            val height = size.height
            // Soft amber halo with a radius of 0.45 of the width, drawn first so everything after
            // it paints on top.
            p1.drawCircle(
                color = Color(0xFFFFB020).copy(alpha = 0.15f),
                radius = 0.45f * width,
                center = Offset(width / 2f, height / 2f)
            )
            // Crown outline: the base left corner, up to the left point, down, up to the center
            // peak, down, up to the right point, then down to the base right corner.
            val path = Path()
            path.moveTo(0.22f * width, 0.72f * height)
            path.lineTo(0.18f * width, 0.38f * height)
            path.lineTo(0.36f * width, 0.54f * height)
            path.lineTo(0.5f * width, 0.22f * height)
            path.lineTo(0.64f * width, 0.54f * height)
            path.lineTo(0.82f * width, 0.38f * height)
            path.lineTo(0.78f * width, 0.72f * height)
            // Curves the base back to the start, with the control point at 0.76 of the height so
            // the base dips slightly below the 0.72 corners.
            path.quadraticBezierTo(0.5f * width, 0.76f * height, 0.22f * width, 0.72f * height)
            path.close()
            // The same path is filled with a top-to-bottom gold gradient and then stroked, so the
            // light edge sits on top of the fill.
            p1.drawPath(
                path = path,
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFFFFD460),
                        Color(0xFFE28400)
                    )
                ),
                alpha = 1.0f,
                style = Fill,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            p1.drawPath(
                path = path,
                color = Color(0xFFFFF6D1),
                alpha = 1.0f,
                style = Stroke(
                    width = 1.5.dp.toPx(),
                    miter = 4.0f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter,
                    pathEffect = null
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            // Each of the three jewels is a filled circle followed by a 1 dp amber ring with the
            // same center and radius; the side jewels sit exactly on the path vertices at 0.18 and
            // 0.82 of the width, 0.38 of the height.
            p1.drawCircle(
                color = Color(0xFFFFE0A3),
                radius = 6.dp.toPx(),
                center = Offset(0.18f * width, 0.38f * height),
                alpha = 1.0f,
                style = Fill,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            p1.drawCircle(
                color = Color(0xFFFFB020),
                radius = 6.dp.toPx(),
                center = Offset(0.18f * width, 0.38f * height),
                alpha = 1.0f,
                style = Stroke(
                    width = 1.dp.toPx(),
                    miter = 4.0f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter,
                    pathEffect = null
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            // The jewel on the center peak is larger, 8 dp instead of 6 dp, and sits on the 0.5,
            // 0.22 vertex.
            p1.drawCircle(
                color = Color(0xFFFFE3B0),
                radius = 8.dp.toPx(),
                center = Offset(0.5f * width, 0.22f * height),
                alpha = 1.0f,
                style = Fill,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            p1.drawCircle(
                color = Color(0xFFFFB020),
                radius = 8.dp.toPx(),
                center = Offset(0.5f * width, 0.22f * height),
                alpha = 1.0f,
                style = Stroke(
                    width = 1.dp.toPx(),
                    miter = 4.0f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter,
                    pathEffect = null
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            p1.drawCircle(
                color = Color(0xFFFFE0A3),
                radius = 6.dp.toPx(),
                center = Offset(0.82f * width, 0.38f * height),
                alpha = 1.0f,
                style = Fill,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            p1.drawCircle(
                color = Color(0xFFFFB020),
                radius = 6.dp.toPx(),
                center = Offset(0.82f * width, 0.38f * height),
                alpha = 1.0f,
                style = Stroke(
                    width = 1.dp.toPx(),
                    miter = 4.0f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter,
                    pathEffect = null
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            // Diamond-shaped gem in the crown body, spanning 0.42 to 0.58 of the width and 0.48 to
            // 0.66 of the height.
            val shapePath = Path()
            shapePath.moveTo(0.5f * width, 0.48f * height)
            shapePath.lineTo(0.58f * width, 0.57f * height)
            shapePath.lineTo(0.5f * width, 0.66f * height)
            shapePath.lineTo(0.42f * width, 0.57f * height)
            shapePath.close()
            // A radius of 0.08 of the width equals the gem's half-width (0.58 minus 0.5), so the
            // gradient runs from pink at the center to deep red at the left and right tips.
            val brush = Brush.radialGradient(
                colors = listOf(
                    Color(0xFFFF3377),
                    Color(0xFFC0003E)
                ),
                center = Offset(0.5f * width, 0.57f * height),
                radius = 0.08f * width
            )
            p1.drawPath(
                path = shapePath,
                brush = brush,
                alpha = 1.0f,
                style = Fill,
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            // White outline drawn after the fill so it stays visible over the red.
            p1.drawPath(
                path = shapePath,
                color = Color.White,
                alpha = 1.0f,
                style = Stroke(
                    width = 1.2.dp.toPx(),
                    miter = 4.0f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter,
                    pathEffect = null
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            // Four sparkles of differing sizes are placed around the crown, two near the top
            // corners and two lower at the sides.
            drawSparkle(p1, 6.dp.toPx(), Offset(0.15f * width, 0.18f * height))
            drawSparkle(p1, 8.dp.toPx(), Offset(0.82f * width, 0.21f * height))
            drawSparkle(p1, 5.dp.toPx(), Offset(0.08f * width, 0.58f * height))
            drawSparkle(p1, 6.dp.toPx(), Offset(0.9f * width, 0.62f * height))
            // Drawing cases produce Unit as their result.
            Unit
        }
        // The no-op defaults of Animator.addListener and of RoomRawQuery's binding.
        1, 2, 3 -> Unit
        // Advances the statement once and returns whether a row was available, without reading any
        // column.
        4 -> (p1 as SQLiteStatement).step()
        // The ids of the invalidated tables.
        5 -> (p1 as SQLiteStatement).let { statement -> buildSet { while (statement.step()) add(statement.getLong(0).toInt()) } }
        // Reads every saved click configuration, newest id first, from the connection passed in.
        6 -> {
            val _stmt_ = (p1 as SQLiteConnection).prepare("SELECT * FROM click_configs ORDER BY id DESC")
            try {
                // Column indices are looked up once by name before the loop; a missing column
                // throws here, before any row is read.
                val columnIndexOrThrow = getColumnIndexOrThrow(_stmt_, "id")
                val columnIndexOrThrow2 = getColumnIndexOrThrow(_stmt_, "name")
                val columnIndexOrThrow3 = getColumnIndexOrThrow(_stmt_, "type")
                val columnIndexOrThrow4 = getColumnIndexOrThrow(_stmt_, "intervalMs")
                val columnIndexOrThrow5 = getColumnIndexOrThrow(_stmt_, "clicksPerSec")
                val columnIndexOrThrow6 = getColumnIndexOrThrow(_stmt_, "totalClicks")
                val columnIndexOrThrow7 = getColumnIndexOrThrow(_stmt_, "randomDelay")
                val columnIndexOrThrow8 = getColumnIndexOrThrow(_stmt_, "randomDelayRangeMs")
                val columnIndexOrThrow9 = getColumnIndexOrThrow(_stmt_, "useCase")
                val columnIndexOrThrow10 = getColumnIndexOrThrow(_stmt_, "actionsJson")
                val columnIndexOrThrow11 = getColumnIndexOrThrow(_stmt_, "isScheduled")
                val columnIndexOrThrow12 = getColumnIndexOrThrow(_stmt_, "scheduleTime")
                val columnIndexOrThrow13 = getColumnIndexOrThrow(_stmt_, "scheduleStopTime")
                val columnIndexOrThrow14 = getColumnIndexOrThrow(_stmt_, "textTriggerText")
                val columnIndexOrThrow15 = getColumnIndexOrThrow(_stmt_, "isEnabled")
                val result = ArrayList<AutoClickConfig>()
                // Builds one AutoClickConfig per row; an empty table yields an empty list.
                while (_stmt_.step()) {
                    result.add(
                        AutoClickConfig(
                            id = _stmt_.getLong(columnIndexOrThrow),
                            name = _stmt_.getText(columnIndexOrThrow2),
                            type = _stmt_.getText(columnIndexOrThrow3),
                            intervalMs = _stmt_.getLong(columnIndexOrThrow4),
                            clicksPerSec = _stmt_.getLong(columnIndexOrThrow5).toInt(),
                            totalClicks = _stmt_.getLong(columnIndexOrThrow6).toInt(),
                            randomDelay = _stmt_.getLong(columnIndexOrThrow7).toInt() != 0,
                            randomDelayRangeMs = _stmt_.getLong(columnIndexOrThrow8).toInt(),
                            useCase = _stmt_.getText(columnIndexOrThrow9),
                            actionsJson = _stmt_.getText(columnIndexOrThrow10),
                            isScheduled = _stmt_.getLong(columnIndexOrThrow11).toInt() != 0,
                            scheduleTime = _stmt_.getText(columnIndexOrThrow12),
                            scheduleStopTime = _stmt_.getText(columnIndexOrThrow13),
                            textTriggerText = _stmt_.getText(columnIndexOrThrow14),
                            isEnabled = _stmt_.getLong(columnIndexOrThrow15).toInt() != 0
                        )
                    )
                }
                result
            } finally {
                // The finally block closes the statement whether the mapping finishes or throws.
                _stmt_.close()
            }
        }
        // Rotates the layer a quarter turn counterclockwise around its pivot.
        7 -> {
            (p1 as GraphicsLayerScope).rotationZ = -90.0f
            Unit
        }
        // Both strokes are open paths, so only the curves are drawn, with nothing closed or
        // filled.
        8 -> with(p1 as DrawScope) {
            // Two faint background curves, stronger in the dark theme
            val size = p1.size
            val width = size.width
            val height = size.height

            val path = Path()
            path.moveTo(0.0f, 0.1f * height)
            // Blue curve from the left edge at 0.1 of the height to the right edge at 0.2, bowed
            // toward the control point at 0.4 of the width and 0.5 of the height.
            path.quadraticTo(0.4f * width, height * 0.5f, width, height * 0.2f)
            // Alpha is 0.22 in the dark theme and 0.1 in the light theme; ThemeColors.isDark is
            // read at draw time.
            p1.drawPath(
                path = path,
                color = Color(0xFF007BE4).copy(alpha = if (ThemeColors.isDark) 0.22f else 0.1f),
                style = Stroke(
                    width = 4.dp.toPx(),
                    miter = 4.0f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter,
                    pathEffect = null
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
            val path2 = Path()
            // Purple curve rising from the bottom edge at 0.2 of the width to the right edge at
            // mid-height, with a wider 5 dp stroke at alpha 0.15 dark or 0.08 light.
            path2.moveTo(0.2f * width, height)
            path2.quadraticTo(0.6f * width, height * 0.3f, width, height * 0.5f)
            p1.drawPath(
                path = path2,
                color = Color(0xFFA855F7).copy(alpha = if (ThemeColors.isDark) 0.15f else 0.08f),
                style = Stroke(
                    width = 5.dp.toPx(),
                    miter = 4.0f,
                    cap = StrokeCap.Butt,
                    join = StrokeJoin.Miter,
                    pathEffect = null
                ),
                colorFilter = null,
                blendMode = DrawScope.DefaultBlendMode
            )
        }
        // Throws ClassCastException if the argument is not a CoroutineContext.Element, but returns
        // null for an element that is not a CoroutineDispatcher.
        9 -> (p1 as CoroutineContext.Element) as? kotlinx.coroutines.CoroutineDispatcher
        // Hands back the sequence's iterator without consuming any element.
        10 -> (p1 as Sequence<*>).iterator()
        // Case 11 passes the argument through unchanged, including null.
        11 -> p1
        else -> p1 == null
    }
}
