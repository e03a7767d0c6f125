/*
 * Inflates the statistics chart layout and looks every named view up once in the constructor, so
 * screens read the spinner and charts from final fields instead of searching the tree each time.
 * The constructor is private, so inflate is the only way to get a binding. An id missing from the
 * inflated tree leaves its field null, since findViewById returns null when nothing matches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.brinetix.easyhefz.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout fragment_statistics_charts: the filter spinner, the four summary charts and the
 * per-category bar and line charts of the statistics screen.
 */
public final class FragmentStatisticsChartsBinding {
    /**
     * The view the inflater returned; the same object getRoot hands out and the one every lookup
     * below searches.
     */
    public final View root;
    public final Spinner spinner;
    public final BarChart todayChart;
    public final BarChart reviewedChart;
    public final BarChart averageChart;
    public final BarChart targetChart;
    public final BarChart chartReviewsByPart;
    public final BarChart chartReviewsByDivision;
    public final BarChart chartReviewsByHizb;
    public final LineChart chartMemoryScore;
    public final LineChart chartAverageLevel;

    private FragmentStatisticsChartsBinding(View root) {
        this.root = root;
        this.spinner = root.findViewById(R.id.spinner);
        this.todayChart = root.findViewById(R.id.todayChart);
        this.reviewedChart = root.findViewById(R.id.reviewedChart);
        this.averageChart = root.findViewById(R.id.averageChart);
        this.targetChart = root.findViewById(R.id.targetChart);
        this.chartReviewsByPart = root.findViewById(R.id.chartReviewsByPart);
        this.chartReviewsByDivision = root.findViewById(R.id.chartReviewsByDivision);
        this.chartReviewsByHizb = root.findViewById(R.id.chartReviewsByHizb);
        this.chartMemoryScore = root.findViewById(R.id.chartMemoryScore);
        this.chartAverageLevel = root.findViewById(R.id.chartAverageLevel);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentStatisticsChartsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // With attach true and a container given, the inflater returns the container rather than
        // the layout's own root, so root is then the container and the lookups search all of it.
        return new FragmentStatisticsChartsBinding(inflater.inflate(R.layout.fragment_statistics_charts, container, attach));
    }
}
