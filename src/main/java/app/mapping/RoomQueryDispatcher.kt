/*
 * Maps one untyped argument to a result, using the integer kind fixed at construction to choose
 * what happens. invoke switches on kind, casts the argument to the shape that branch expects, and
 * returns the branch's value, or Unit for branches run only for their effect. Kinds 0 to 8 rebuild
 * values from saved forms, mostly lists whose entries pass through restorer functions read from
 * fields of y_2 and z_2. Kinds 9 to 22 check or act on the argument. Kinds 23 and up prepare one
 * SQL statement on a SQLiteConnection, read or change rows, and close the statement in a finally
 * block.
 */
package app.mapping

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.mapping.a0_2
import app.mapping.c0_2
import app.mapping.c_2
import app.mapping.f0_2
import app.mapping.g_2
import app.mapping.h_2
import app.mapping.i
import app.mapping.i0_2
import app.mapping.j0_2
import app.mapping.j_2
import app.mapping.p_2
import app.mapping.r_2
import app.mapping.y_2
import app.mapping.z_2
import me.eldevia.vanderwaals.data.entity.ColorPreference
import me.eldevia.vanderwaals.data.entity.CompositionPreference
import me.eldevia.vanderwaals.data.entity.DownloadQueueItem
import o0.d6_2
import androidx.compose.ui.text.font.FontWeight
import graphics.PackedColors

/**
 * Single-argument functions merged into one class and selected by [kind]:
 * saved-state restorers, semantics setters and Room queries.
 */
class RoomQueryDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch begins by casting o, so an argument of the wrong shape fails with an exception
     * before any work is done. kind is a val, so one instance always runs the same branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        // Expects a list of at least five entries: the g_2 at index 0 picks the branch by ordinal,
        // index 1 holds the saved value, indexes 2 and 3 hold two Ints and index 4 holds the text,
        // and all of them go into one c_2.
        0 -> {
            val list = o as List<Any>
            val type = list[0] as g_2
            val firstIndex = list[2] as Int
            val secondIndex = list[3] as Int
            val text = list[4] as String
            // A saved false or null restores to null.
            when (type.ordinal) {
                0 -> {
                    val saved: Any? = list[1]
                    // Because restored is forced with !! on the next line, a saved false or null
                    // here ends in a NullPointerException instead of a c_2 without a value, and
                    // ordinals 1 to 5 behave the same way.
                    val restored = if (saved == false || saved == null) null else (y_2.g.e as (Any?) -> Any?)(saved) as p_2
                    c_2(text, firstIndex, secondIndex, restored!!)
                }
                1 -> {
                    val saved: Any? = list[1]
                    val restored = if (saved == false || saved == null) null else (y_2.h.e as (Any?) -> Any?)(saved) as a0_2
                    c_2(text, firstIndex, secondIndex, restored!!)
                }
                2 -> {
                    val saved: Any? = list[1]
                    val restored = if (saved == false || saved == null) null else (y_2.c.e as (Any?) -> Any?)(saved) as j0_2
                    c_2(text, firstIndex, secondIndex, restored!!)
                }
                3 -> {
                    val saved: Any? = list[1]
                    val restored = if (saved == false || saved == null) null else (y_2.d.e as (Any?) -> Any?)(saved) as i0_2
                    c_2(text, firstIndex, secondIndex, restored!!)
                }
                4 -> {
                    val saved: Any? = list[1]
                    val restored = if (saved == false || saved == null) null else (y_2.e.e as (Any?) -> Any?)(saved) as j_2
                    c_2(text, firstIndex, secondIndex, restored!!)
                }
                5 -> {
                    val saved: Any? = list[1]
                    val restored = if (saved == false || saved == null) null else (y_2.f.e as (Any?) -> Any?)(saved) as i
                    c_2(text, firstIndex, secondIndex, restored!!)
                }
                // Ordinal 6 uses no restorer and wraps the saved entry, which must be a String,
                // directly in c0_2.
                6 -> c_2(text, firstIndex, secondIndex, c0_2(list[1] as String))
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Kinds 1 and 2 take the argument as a single String and wrap it, with none of the false
        // or null handling used by the list branches.
        1 -> j0_2(o as String)
        2 -> i0_2(o as String)
        // Expects a two-entry list. Unlike kind 0, a false or null saved value is passed on to i
        // as null rather than forced.
        3 -> {
            val list = o as List<Any?>
            val text = list[0] as String
            val saved = list[1]
            val restored = if (saved == false || saved == null) null else (y_2.i.e as (Any?) -> Any?)(saved) as f0_2
            i(text, restored)
        }
        // Expects a nine-entry list. Entries one, two and eight are cast and unwrapped through a.
        // Entries three and seven go through restorers and are forced with !!, so null there
        // throws. The third entry is tested only for null, so a saved false is handed to its
        // restorer. The other restored entries may come out null.
        4 -> {
            val list = o as List<Any?>
            val first = (list[0] as v2.k_2).a
            val second = (list[1] as v2.m_2).a
            val savedThird = list[2]
            val third = (if (savedThird != null) (y_2.q.e as (Any?) -> Any?)(savedThird) as w2.n_2 else null)!!.a
            val savedFourth = list[3]
            val fourth = if (savedFourth == false || savedFourth == null) null else (y_2.l.e as (Any?) -> Any?)(savedFourth) as v2.q_2
            val savedFifth = list[4]
            val fifth = if (savedFifth == false || savedFifth == null) null else (z_2.a.e as (Any?) -> Any?)(savedFifth) as r_2
            val savedSixth = list[5]
            val sixth = if (savedSixth == false || savedSixth == null) null else (y_2.u.e as (Any?) -> Any?)(savedSixth) as v2.i
            val savedSeventh = list[6]
            val seventh = (if (savedSeventh == false || savedSeventh == null) null else (z_2.b.e as (Any?) -> Any?)(savedSeventh) as v2.e_2)!!.a
            val eighth = (list[7] as v2.d_2).a
            val savedNinth = list[8]
            val ninth = if (savedNinth == false || savedNinth == null) null else (z_2.c.e as (Any?) -> Any?)(savedNinth) as v2.s_2
            p_2(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth)
        }
        // Expects at least fourteen entries. Index 5 is never read and null is passed in that
        // argument position instead. The final constant argument is passed unchanged.
        5 -> {
            val list = o as List<Any?>
            val savedFirst = list[0]
            // False restores PackedColors.Unspecified, an Int goes through PackedColors.fromArgb, and null throws at !!.
            val first = (if (savedFirst != null) {
                if (savedFirst == false) PackedColors.Unspecified else PackedColors.fromArgb(savedFirst as Int)
            } else null)!!
            // This restorer is fetched once and reused for the second and eighth entries, and each
            // result is unwrapped through a after a non-null check, so a null in either position
            // throws.
            val sizeRestorer = y_2.q.e as (Any?) -> Any?
            val savedSecond = list[1]
            val second = (if (savedSecond != null) sizeRestorer(savedSecond) as w2.n_2 else null)!!.a
            val savedThird = list[2]
            val third = if (savedThird == false || savedThird == null) null else (y_2.m.e as (Any?) -> Any?)(savedThird) as FontWeight
            // Entries 3 and 4 are cast straight to nullable types without a restorer, so they may
            // be null.
            val fourth = list[3] as o2.i?
            val fifth = list[4] as o2.j_2?
            val seventh = list[6] as String?
            val savedEighth = list[7]
            val eighth = (if (savedEighth != null) sizeRestorer(savedEighth) as w2.n_2 else null)!!.a
            val savedNinth = list[8]
            val ninth = if (savedNinth == false || savedNinth == null) null else (y_2.n.e as (Any?) -> Any?)(savedNinth) as v2.a_2
            val savedTenth = list[9]
            val tenth = if (savedTenth == false || savedTenth == null) null else (y_2.k.e as (Any?) -> Any?)(savedTenth) as v2.p_2
            val savedEleventh = list[10]
            val eleventh = if (savedEleventh == false || savedEleventh == null) null else (y_2.s.e as (Any?) -> Any?)(savedEleventh) as r2.b_2
            val savedTwelfth = list[11]
            // This entry is decoded like the first one, so null in this position also throws.
            val twelfth = (if (savedTwelfth != null) {
                if (savedTwelfth == false) PackedColors.Unspecified else PackedColors.fromArgb(savedTwelfth as Int)
            } else null)!!
            val savedThirteenth = list[12]
            val thirteenth = if (savedThirteenth == false || savedThirteenth == null) null else (y_2.j.e as (Any?) -> Any?)(savedThirteenth) as v2.l_2
            val savedFourteenth = list[13]
            val fourteenth = if (savedFourteenth == false || savedFourteenth == null) null else (y_2.o.e as (Any?) -> Any?)(savedFourteenth) as k1.f0_2
            a0_2(first, second, third, fourth, fifth, null, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth, 49184)
        }
        // The second entry is cast to h_2 only to check its type. Its value is discarded, and only
        // the Boolean reaches r_2.
        6 -> {
            val list = o as List<Any>
            val flag = list[0] as Boolean
            list[1] as h_2
            r_2(flag)
        }
        // Kinds 7 and 8 build single wrappers: 7 from an Int, and 8 from a two-entry list holding
        // an r_2, unwrapped through a, and a Boolean.
        7 -> v2.e_2(o as Int)
        8 -> {
            val list = o as List<Any>
            v2.s_2((list[0] as v2.r_2).a, list[1] as Boolean)
        }
        // Kinds 9, 10, 14 and 15 pass the i2.k_2 argument to functions of i2.v_2, with kind 9 also
        // passing 0, and each returns Unit.
        9 -> {
            i2.v_2.c(o as i2.k_2, 0)
            Unit
        }
        10 -> {
            i2.v_2.e(o as i2.k_2)
            Unit
        }
        // Sets a to 6000, then passes time and value pairs. The values climb by 90 from 90 to 360,
        // and each value appears at two times 1200 apart, such as 300 and 1500 for 90. The next
        // value starts 300 later, and the final pair (6000, 360) matches the 6000 set first.
        11 -> {
            val config = o as s.g0_2
            config.a = 6000
            // Only the first pair has b set on the object a returns, to q0.r_2.b.
            config.a(300, 90.0f).b = q0.r_2.b
            config.a(1500, 90.0f)
            config.a(1800, 180.0f)
            config.a(3000, 180.0f)
            config.a(3300, 270.0f)
            config.a(4500, 270.0f)
            config.a(4800, 360.0f)
            config.a(6000, 360.0f)
            Unit
        }
        12 -> {
            val node = o as i2.k_2
            i2.t_2.l.a(node, true)
            Unit
        }
        // Kinds 13, 19 and 20 only check that the argument is an i2.k_2 and then return Unit.
        13 -> {
            o as i2.k_2
            Unit
        }
        14 -> {
            i2.v_2.e(o as i2.k_2)
            Unit
        }
        15 -> {
            i2.v_2.e(o as i2.k_2)
            Unit
        }
        // Calls d on the node with i2.t_2.e and Unit.
        16 -> {
            val node = o as i2.k_2
            node.d(i2.t_2.e, Unit)
            Unit
        }
        // Expects a three-entry list of two Ints and a Boolean. d6_2 receives the Boolean first,
        // then the two Ints in list order.
        17 -> {
            val list = o as List<Any?>
            val first = list[0] as Int
            val second = list[1] as Int
            val flag = list[2] as Boolean
            d6_2(flag, first, second)
        }
        // Formats one map entry through string templates, so an entry with key size and value 12
        // gives size=12, and a null value prints as null.
        18 -> {
            val entry = o as Map.Entry<*, *>
            "${entry.key}=${entry.value}"
        }
        19 -> {
            o as i2.k_2
            Unit
        }
        20 -> {
            o as i2.k_2
            Unit
        }
        // A null argument throws NullPointerException with the message below, and a non-null
        // argument throws ClassCastException, so this branch never returns normally.
        21 -> {
            // The cast target no longer exists, so any non-null value fails the cast.
            if ((o as b2.j2_2?) == null) {
                throw NullPointerException("null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode")
            }
            throw ClassCastException()
        }
        // Behaves exactly like kind 21.
        22 -> {
            if ((o as b2.j2_2?) == null) {
                throw NullPointerException("null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode")
            }
            throw ClassCastException()
        }
        // Returns only colors liked more than disliked, best net score first. Likes 5 and dislikes
        // 2 (net 3) come before 4 and 3 (net 1), and 2 and 2 is left out. An empty table gives an
        // empty list.
        23 -> {
            val connection = o as SQLiteConnection
            val stmt = connection.prepare("SELECT * FROM color_preferences WHERE likes > dislikes ORDER BY (likes - dislikes) DESC")
            try {
                val rows = ArrayList<ColorPreference>()
                // Columns are looked up by name because the query selects all columns.
                // getColumnIndexOrThrow throws if a column is absent, before any row is read.
                val colorHexIndex = getColumnIndexOrThrow(stmt, "colorHex")
                val likesIndex = getColumnIndexOrThrow(stmt, "likes")
                val dislikesIndex = getColumnIndexOrThrow(stmt, "dislikes")
                val viewsIndex = getColumnIndexOrThrow(stmt, "views")
                val lastShownIndex = getColumnIndexOrThrow(stmt, "lastShown")
                // step advances one row per call and returns false after the last row. Long
                // columns are narrowed with toInt, which keeps only the low 32 bits.
                while (stmt.step()) {
                    val value =
                ColorPreference(
                    colorHex = stmt.getText(colorHexIndex),
                    likes = stmt.getLong(likesIndex).toInt(),
                    dislikes = stmt.getLong(dislikesIndex).toInt(),
                    views = stmt.getLong(viewsIndex).toInt(),
                    lastShown =
                        stmt.getLong(lastShownIndex),
                )
                    rows.add(value)
                }
                rows
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // row mapping throws, and every query branch below follows the same pattern.
                stmt.close()
            }
        }
        // Reads the single row with id 1. If no such row exists, step returns false and the result
        // is null. The floating columns are read as Double and narrowed to Float.
        24 -> {
            val connection = o as SQLiteConnection
            val stmt = connection.prepare("SELECT * FROM composition_preferences WHERE id = 1")
            try {
                val idIndex = getColumnIndexOrThrow(stmt, "id")
                val avgSymmetryIndex = getColumnIndexOrThrow(stmt, "averageSymmetry")
                val avgRuleOfThirdsIndex = getColumnIndexOrThrow(stmt, "averageRuleOfThirds")
                val avgCenterWeightIndex = getColumnIndexOrThrow(stmt, "averageCenterWeight")
                val avgEdgeDensityIndex = getColumnIndexOrThrow(stmt, "averageEdgeDensity")
                val avgComplexityIndex = getColumnIndexOrThrow(stmt, "averageComplexity")
                val prefersHorizontalSymmetryIndex = getColumnIndexOrThrow(stmt, "prefersHorizontalSymmetry")
                val prefersVerticalSymmetryIndex = getColumnIndexOrThrow(stmt, "prefersVerticalSymmetry")
                val prefersCenteredCompositionIndex = getColumnIndexOrThrow(stmt, "prefersCenteredComposition")
                val prefersEdgeDetailIndex = getColumnIndexOrThrow(stmt, "prefersEdgeDetail")
                val sampleCountIndex = getColumnIndexOrThrow(stmt, "sampleCount")
                val lastUpdatedIndex = getColumnIndexOrThrow(stmt, "lastUpdated")
                if (stmt.step()) {
                CompositionPreference(
                    id = stmt.getLong(idIndex).toInt(),
                    averageSymmetry = stmt.getDouble(avgSymmetryIndex).toFloat(),
                    averageRuleOfThirds = stmt.getDouble(avgRuleOfThirdsIndex).toFloat(),
                    averageCenterWeight = stmt.getDouble(avgCenterWeightIndex).toFloat(),
                    averageEdgeDensity = stmt.getDouble(avgEdgeDensityIndex).toFloat(),
                    averageComplexity = stmt.getDouble(avgComplexityIndex).toFloat(),
                    prefersHorizontalSymmetry = stmt.getDouble(prefersHorizontalSymmetryIndex).toFloat(),
                    prefersVerticalSymmetry = stmt.getDouble(prefersVerticalSymmetryIndex).toFloat(),
                    prefersCenteredComposition = stmt.getDouble(prefersCenteredCompositionIndex).toFloat(),
                    prefersEdgeDetail = stmt.getDouble(prefersEdgeDetailIndex).toFloat(),
                    sampleCount = stmt.getLong(sampleCountIndex).toInt(),
                    lastUpdated = stmt.getLong(lastUpdatedIndex),
                )
            } else {
                null
            } } finally {
                stmt.close()
            }
        }
        // Returns at most 50 queued items that are not yet downloaded, highest priority first. The
        // limit is bound to the only placeholder rather than written into the SQL.
        25 -> {
            val connection = o as SQLiteConnection
            val stmt = connection.prepare("\n        SELECT * FROM download_queue \n        WHERE downloaded = 0 \n        ORDER BY priority DESC \n        LIMIT ?\n    ")
            try {
                stmt.bindLong(1, 50L)
                val rows = ArrayList<DownloadQueueItem>()
                val wallpaperIdIndex = getColumnIndexOrThrow(stmt, "wallpaperId")
                val priorityIndex = getColumnIndexOrThrow(stmt, "priority")
                val downloadedIndex = getColumnIndexOrThrow(stmt, "downloaded")
                val retryCountIndex = getColumnIndexOrThrow(stmt, "retryCount")
                // downloaded is stored as an integer and any non-zero value maps to true, although
                // the WHERE clause means every row returned here holds 0.
                while (stmt.step()) {
                    val value =
                DownloadQueueItem(
                    wallpaperId = stmt.getText(wallpaperIdIndex),
                    priority = stmt.getDouble(priorityIndex).toFloat(),
                    downloaded = stmt.getLong(downloadedIndex).toInt() != 0,
                    retryCount =
                        stmt.getLong(retryCountIndex).toInt(),
                )
                    rows.add(value)
                }
                rows
            } finally {
                stmt.close()
            }
        }
        // EXISTS yields one row holding 0 or 1, so the result is true only when a row with id 1 is
        // present. The false fallback covers step returning no row.
        26 -> {
            val connection = o as SQLiteConnection
            val stmt = connection.prepare("SELECT EXISTS(SELECT 1 FROM user_preferences WHERE id = 1)")
            try {
                (if (stmt.step()) (stmt.getLong(0).toInt() != 0) else false)
            } finally {
                stmt.close()
            }
        }
        // COUNT(*) returns one row, so the fallback 0 applies only if step yields nothing. A count
        // beyond Int range would be cut to its low 32 bits by toInt.
        27 -> {
            val connection = o as SQLiteConnection
            val stmt = connection.prepare("SELECT COUNT(*) FROM wallpaper_metadata")
            try {
                (if (stmt.step()) stmt.getLong(0).toInt() else 0)
            } finally {
                stmt.close()
            }
        }
        // Deletes every metadata row whose source equals the bound string. A single step runs the
        // statement, and the branch returns Unit rather than the number of rows removed.
        28 -> {
            val connection = o as SQLiteConnection
            val stmt = connection.prepare("DELETE FROM wallpaper_metadata WHERE source = ?")
            try {
                stmt.bindText(1, "github")
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
        else -> {
            // Every kind not matched above, including negative values and anything above 28, lands
            // here. It counts the metadata rows whose source equals the bound string, returning 0
            // if step yields no row.
            val connection = o as SQLiteConnection
            val stmt = connection.prepare("SELECT COUNT(*) FROM wallpaper_metadata WHERE source = ?")
            try {
                stmt.bindText(1, "bing")
                (if (stmt.step()) stmt.getLong(0).toInt() else 0)
            } finally {
                stmt.close()
            }
        }
    }
}
