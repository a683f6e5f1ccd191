package nl.calreren.rollerbanknl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import nl.calreren.rollerbanknl.adapters.CheckAdapter;
import nl.calreren.rollerbanknl.models.Report;
import nl.calreren.rollerbanknl.models.ReportType;

/** Parsing, validation and the list row's distance label. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    private static final String REPORT = "{\"id\":7,\"city\":\"Utrecht\",\"description\":\"d\",\"full_address\":\"a\",\"lat\":52.1,\"long\":5.1,"
            + "\"created_at\":{\"pretty\":\"1 uur geleden\",\"raw\":\"r\",\"time\":\"10:00\"},\"updated_at\":{\"pretty\":\"p\",\"raw\":\"r\",\"time\":\"11:00\"},"
            + "\"type\":{\"id\":2,\"type\":\"PH\"},\"updates\":[{\"id\":1,\"message\":\"Weg\",\"created_at\":{\"pretty\":\"zojuist\",\"raw\":\"r\",\"time\":\"11:00\"}}]}";

    @Test
    public void reportParsesEveryFieldAndStopsAtMissingKey() throws Exception {
        Report report = new Report(new JSONObject(REPORT));
        assertEquals(7, report.getId());
        assertEquals(5.1, report.getLng(), 0);
        assertEquals("10:00", report.getCreatedAt().getTime());
        assertEquals("1 uur geleden", report.getCreatedAt().getPretty());
        assertEquals("Papier & Helm", report.getType().getDisplayType());
        assertEquals("Weg", report.getUpdates().get(0).getMessage());

        JSONObject partial = new JSONObject(REPORT);
        partial.remove("full_address");
        Report cut = new Report(partial);
        assertEquals("d", cut.getDescription());
        assertEquals(0, cut.getLat(), 0);
        assertNull(cut.getType());
        assertEquals(false, cut.hasUpdates());
    }

    @Test
    public void typeCodesHaveDisplayNames() throws Exception {
        String[][] cases = {{"RB", "Rollerbank"}, {"FL", "Flitser"}, {"PH", "Papier & Helm"}, {"XX", "XX"}};
        for (String[] c : cases) {
            assertEquals(c[1], new ReportType(new JSONObject("{\"id\":1,\"type\":\"" + c[0] + "\"}")).getDisplayType());
        }
    }

    @Test
    public void builderRefusesMissingFields() throws Exception {
        Report.ReportBuilder[] incomplete = {
                new Report.ReportBuilder().setDescription("d").setLocation(new LatLng(52.1, 5.1)),
                new Report.ReportBuilder().setType(1).setDescription("d"),
                new Report.ReportBuilder().setType(1).setDescription("d").setLocation(new LatLng(52.1, 0)),
                new Report.ReportBuilder().setType(1).setDescription("").setLocation(new LatLng(52.1, 5.1)),
                new Report.ReportBuilder().setType(1).setLocation(new LatLng(52.1, 5.1))};
        for (Report.ReportBuilder builder : incomplete) {
            try {
                builder.build();
                fail();
            } catch (java.io.IOException | NullPointerException expected) {
                // the create screen shows its fill-in toast for both
            }
        }
    }

    @Test
    public void rowDistanceLabelIsUnknownKilometresOrCapped() throws Exception {
        ArrayList<Report> reports = new ArrayList<>();
        for (int distance : new int[]{0, 42, 99, 100}) {
            Report report = new Report(new JSONObject(REPORT));
            report.setDistance(distance);
            reports.add(report);
        }
        CheckAdapter adapter = new CheckAdapter(reports);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] expected = {"?", "42 KM", "99 KM", "99+ KM"};
        for (int i = 0; i < expected.length; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], ((TextView) holder.itemView.findViewById(R.id.distanceLabel)).getText().toString());
        }
    }
}
