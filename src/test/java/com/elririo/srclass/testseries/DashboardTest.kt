/*
 * Signs in as the admin, switches HomeActivity to the reports tab and waits for the summary to
 * show. It then checks the single result's bar and its list row. The bar carries the score as a
 * percent of the total marks while the row shows the raw score, so the two numbers differ for the
 * same result.
 */
package com.elririo.srclass.testseries

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elririo.srclass.R
import com.elririo.srclass.TestBackend
import com.elririo.srclass.screens.home.HomeActivity
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Dashboard (Reports) tab of HomeActivity: a bar per result (percent of the marks) and its rows. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Test
    fun reportsTabChartsPercentScoresAndListsResults() {
        TestBackend.reset()
        TestBackend.signIn(admin = true)
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_reports
        assertTrue(TestBackend.waitFor { home.findViewById<View>(R.id.summary_cont)?.visibility == View.VISIBLE })

        val bars = home.findViewById<BarChart>(R.id.barChart).data.dataSets[0].entries
        assertEquals(1, bars.size)
        // 1.75 marks out of 3 is 1.75 / 3 × 100 = 58.33 percent, written here as 175.0 / 3.
        assertEquals(175.0 / 3, bars[0].y.toDouble(), 1e-4)
        val row = home.findViewById<RecyclerView>(R.id.recPrevRes).getChildAt(0)
        assertEquals("Score : 1.75", row.findViewById<TextView>(R.id.desc2).text.toString())
    }
}
