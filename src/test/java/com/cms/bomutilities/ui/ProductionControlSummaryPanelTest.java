/*
 * Drives a real ProductionControlSummaryPanel against sample BOM data. Each test sends a
 * GetPartBOM request through the dispatcher, whose server function answers inside the send call,
 * and then reads the panel's labels, tree and two tables as a user would see them. The anonymous
 * subclass records every model handed to the panel. Since the panel's updates run on the Swing
 * event thread, every request and every UI action is followed by flush, so that queued
 * event-thread work finishes before the assertions. The tree and tables are found once per test
 * instance by walking the component hierarchy.
 */
package com.cms.bomutilities.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.bomutilities.models.RootPartBOMByRouting;
import com.cms.common.data.CmsDataModel;
import com.cms.common.ui.component.CmsLabel;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.BomServer;

/**
 * The panel as the start joins it: its requests go through the dispatcher to the stand-in BOM
 * server over the sample data file.
 */
class ProductionControlSummaryPanelTest {

	/**
	 * One server over the sample file per test instance; useTheSampleData puts its answer into the
	 * dispatcher before each test.
	 */
	private final BomServer server = new BomServer(new File("stubs/data/sample-bom.xml"));
	/**
	 * The last model handed to the panel. Each answer replaces it, so tests compare it by identity
	 * across requests.
	 */
	private RootPartBOMByRouting received;
	/**
	 * The dispatcher's requestFulfilled calls setDataModel on the request's wrapper, which is this
	 * panel, so this override sees every answer before the panel shows it.
	 */
	private final ProductionControlSummaryPanel panel = new ProductionControlSummaryPanel() {
		@Override
		public void setDataModel(CmsDataModel dataModel) {
			received = (RootPartBOMByRouting) dataModel;
			super.setDataModel(dataModel);
		}
	};
	/**
	 * The search is depth-first in component order: the first JTable found is the routings table
	 * and the second is the tooling table, so a change in the panel's layout order would swap them
	 * here.
	 */
	private final JTree tree = find(panel, JTree.class).get(0);
	private final JTable routings = find(panel, JTable.class).get(0);
	private final JTable tooling = find(panel, JTable.class).get(1);

	@BeforeEach
	void useTheSampleData() {
		// The dispatcher holds its server in a static field, so each test sets it again; tests
		// that need other data or behaviour replace it after this runs.
		RequestResponseDispatcher.setServer(server::answer);
	}

	@Test
	void showsTheBundlesLabels() {
		// Before any request, labelTexts skips the empty value labels, leaving only the panel
		// title, the field captions and the section titles, in layout order.
		assertEquals(Arrays.asList("Production Control Summary", "Plant:", "Part Number:", "Description:",
			"Last Updated:", "Customer:", "Customer Part Number:", "Revision:", "Material BOM", "Routings",
			"Tooling"), labelTexts());
		assertEquals(Arrays.asList("Sequence", "Department", "Resource", "Operation", "Description",
			"Setup Time", "Scheduled Run Standard", "Standard Type", "Efficiency (%)", "Alternate Routings"),
			columnNames(routings));
		assertEquals(Arrays.asList("Sequence", "Line", "Tool #", "Description", "Quantity", "UOM"),
			columnNames(tooling));
	}

	@Test
	void aRequestComesBackAsTheModelOfThePanel() throws Exception {
		request("A100", "M", 0);

		assertEquals("A100", received.getPart());
		assertEquals("Acme Haulage", received.getSummary().getCustomer());
		assertEquals(2, received.getNumberOfRoutings());
		assertEquals(2, received.getRouting(0).getToolingListSize());
		// The sample data nests three levels: A100 uses two B200 per piece, and B200 in turn uses
		// 3.2 of E500, which has no routings of its own.
		PartBOMByRouting sideRail = received.getRouting(0).getMaterial(0).getPartBOM();
		assertEquals("B200: Side rail", sideRail.toString());
		assertEquals(2.0, sideRail.getQuantityPerPiece());
		PartBOMByRouting bar = sideRail.getRouting(0).getMaterial(0).getPartBOM();
		assertEquals("E500", bar.getPart());
		assertEquals(3.2, bar.getQuantityPerPiece());
		assertEquals(0, bar.getNumberOfRoutings());
	}

	@Test
	void theSummaryShowsTheRootPart() throws Exception {
		request("A100", "M", 0);

		// Once the answer has arrived, each caption is followed by its value label, and the three
		// description lines show as separate labels.
		assertEquals(Arrays.asList("Production Control Summary", "Plant:", "P01", "Part Number:", "A100",
			"Description:", "Trailer frame", "Welded steel", "Painted black", "Last Updated:", "2026-11-30",
			"Customer:", "Acme Haulage", "Customer Part Number:", "AH-7731", "Revision:", "C", "Material BOM",
			"Routings", "Tooling"), labelTexts());
	}

	@Test
	void theTreeShowsEveryLevelWithTheRootSelected() throws Exception {
		request("A100", "M", 0);

		List<String> rows = new ArrayList<String>();
		// getRowCount counts only visible rows, so getting all five here means every level of the
		// tree is expanded.
		for (int row = 0; row < tree.getRowCount(); row++) {
			rows.add(tree.getPathForRow(row).getLastPathComponent().toString());
		}
		// E500 has an empty description, so its node text ends with ": ".
		assertEquals(Arrays.asList("A100: Trailer frame", "B200: Side rail", "E500: ", "C300: Cross member",
			"D400: Black paint"), rows);
		// This is an identity check: the selected root is the very object the panel received.
		assertSame(received, tree.getLastSelectedPathComponent());
	}

	@Test
	void selectingAPartShowsItsRoutingsAndTooling() throws Exception {
		request("A100", "M", 0);
		assertEquals(2, routings.getRowCount());
		// Before any selection the tables show the root: two routings, and tooling with sequences
		// 10, 10 and 20 gathered from both.
		assertEquals(Arrays.asList(10, 10, 20), column(tooling, 0));

		// Row 1 is B200, whose single routing and single tool replace the root's rows.
		onEdt(() -> tree.setSelectionRow(1));

		// The cells keep their types: Integer for the sequence, Double for the times and
		// efficiency, Boolean for alternate routings.
		assertEquals(Arrays.asList(Arrays.<Object>asList(10, "SAW", "SAW2", "CUT", "Cut to length", 0.2, 0.05,
			"H", 100.0, false)), rows(routings));
		assertEquals(Arrays.asList(Arrays.<Object>asList(10, 1, "T-300", "Saw blade", 1.0, "EA")), rows(tooling));
	}

	@Test
	void selectingARoutingOutlinesItsMaterialsAndTooling() throws Exception {
		request("A100", "M", 0);

		// Selects A100's second routing, whose material and tool the panel outlines.
		onEdt(() -> routings.setRowSelectionInterval(1, 1));

		// Tree row 4 is D400, the second routing's material. Tooling row 2 is its only tool, the
		// one with sequence 20.
		assertEquals(Arrays.asList(4), outlinedTreeRows());
		List<Integer> outlinedTooling = new ArrayList<Integer>();
		for (int row = 0; row < tooling.getRowCount(); row++) {
			// prepareRenderer asks the cell renderer for the component of column 0 in this row,
			// with the table's own selection and focus state, as painting does.
			Component c = tooling.prepareRenderer(tooling.getCellRenderer(row, 0), row, 0);
			if (((JComponent) c).getBorder() instanceof LineBorder) {
				outlinedTooling.add(row);
			}
		}
		assertEquals(Arrays.asList(2), outlinedTooling);
	}

	@Test
	void askingAgainReselectsThePartAndRouting() throws Exception {
		request("A100", "M", 0);
		onEdt(() -> tree.setSelectionRow(1));
		onEdt(() -> routings.setRowSelectionInterval(0, 0));
		// Kept to show that the second answer brings a new model object and not the same one
		// refilled.
		RootPartBOMByRouting first = received;

		request("A100", "M", 0);

		assertNotSame(first, received);
		// B200 is selected again in the new tree, and routing row 0 is selected again as well.
		assertEquals("B200: Side rail", tree.getLastSelectedPathComponent().toString());
		assertEquals(0, routings.getSelectedRow());
	}

	@Test
	void partsAreFoundInTheTreeByTheirWholeText(@TempDir Path dir) throws Exception {
		// "K5: Bracket" is, case aside, the start of "k5: Bracket plate", which is shown above it.
		Path data = dir.resolve("bom.xml");
		// k5 and K5 differ only in case; each is the material of one of A1's routings, and k5
		// comes first in the tree.
		Files.writeString(data, "<PartBOMs>" + record("A1", "Gate", "<RoutingRecords><Routing>"
			+ "<Sequence>10</Sequence>" + material("k5") + "</Routing><Routing><Sequence>20</Sequence>"
			+ material("K5") + "</Routing></RoutingRecords>") + record("k5", "Bracket plate", "")
			+ record("K5", "Bracket", "") + "</PartBOMs>");
		RequestResponseDispatcher.setServer(new BomServer(data.toFile())::answer);
		request("A1", "M", 0);

		onEdt(() -> routings.setRowSelectionInterval(1, 1));
		// Routing row 1 uses K5, and only tree row 2 (K5) is outlined, not row 1 (k5), so the
		// match is on the whole text including case.
		assertEquals(Arrays.asList(2), outlinedTreeRows());

		onEdt(() -> tree.setSelectionRow(2));
		request("A1", "M", 0);
		// Asking again reselects K5 rather than k5, whose text K5's text begins, case aside.
		assertEquals("K5: Bracket", tree.getLastSelectedPathComponent().toString());
	}

	@Test
	void backingOutForgetsTheSelectionAndClearsTheModel() throws Exception {
		request("A100", "M", 0);
		onEdt(() -> tree.setSelectionRow(1));
		onEdt(() -> routings.setRowSelectionInterval(0, 0));

		// pf3 leaves the shown model as it was; pf7 leaves the panel holding a model with an empty
		// part and no routings.
		panel.commandKeyRequested("[pf3]");
		assertEquals("A100", received.getPart());
		panel.commandKeyRequested("[pf7]");
		assertEquals("", received.getPart());
		assertEquals(0, received.getNumberOfRoutings());

		request("A100", "M", 0);
		// Once pf7 has run, the earlier selection is gone: the next answer selects the root and no
		// routing row.
		assertSame(received, tree.getLastSelectedPathComponent());
		assertEquals(-1, routings.getSelectedRow());
	}

	@Test
	void showsTheWaitCursorWhileARequestIsOut() throws Exception {
		int[] cursorWhileOut = new int[1];
		// This server runs inside send while the request is out. Flushing first lets work already
		// queued on the event thread run before the cursor is read.
		RequestResponseDispatcher.setServer(xml -> {
			flush();
			cursorWhileOut[0] = panel.getCursor().getType();
			return server.answer(xml);
		});

		request("A100", "M", 0);

		assertEquals(Cursor.WAIT_CURSOR, cursorWhileOut[0]);
		// The default cursor is back once the answer has been handled and flushed.
		assertEquals(Cursor.DEFAULT_CURSOR, panel.getCursor().getType());
	}

	/**
	 * What the start does with a "PART METHODTYPE ALTERNATEMETHODNUMBER" line.
	 */
	private void request(String part, String methodType, int alternateMethodNumber) throws Exception {
		// The answer is handled within send, so the model has already been delivered by the time
		// the panel is enabled again. flush then lets the panel's event-thread updates finish.
		panel.setEnabled(false);
		RequestResponseDispatcher.send(panel.createGetPartBOMRequest(part, methodType, alternateMethodNumber));
		panel.setEnabled(true);
		flush();
	}

	/**
	 * Builds one PartBOM record with method type M and alternate method 0, matching what
	 * request(part, "M", 0) asks for. The routings argument is raw XML placed inside the record,
	 * and is empty for a part that has none.
	 */
	private static String record(String part, String description, String routings) {
		return "<PartBOM><Part>" + part + "</Part><MethodType>M</MethodType><AlternateMethodNumber>0"
			+ "</AlternateMethodNumber><Description>" + description + "</Description>" + routings + "</PartBOM>";
	}

	/**
	 * Builds a material record of one line that names the part with quantity 1, wrapped in its own
	 * MaterialRecords element.
	 */
	private static String material(String part) {
		return "<MaterialRecords><Material><Line>1</Line><Part>" + part + "</Part>"
			+ "<QuantityPerPiece>1</QuantityPerPiece></Material></MaterialRecords>";
	}

	/**
	 * Runs the action on the event thread and waits for it, then flushes so that events the action
	 * queued have also run.
	 */
	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
		flush();
	}

	/**
	 * Makes four empty round trips through the event queue. Each waits for everything queued
	 * before it, so updates that queue further updates up to three deep also finish. It must not
	 * be called on the event thread itself, where invokeAndWait throws an Error that this catch
	 * does not take.
	 */
	private static void flush() {
		try {
			for (int i = 0; i < 4; i++) {
				SwingUtilities.invokeAndWait(() -> { });
			}
		} catch (Exception e) {
			// Turns the checked exceptions into an unchecked one so that the server lambda in the
			// wait-cursor test, which cannot throw checked exceptions, can call flush.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Renders each visible row as neither selected nor focused, so a LineBorder found here comes
	 * from the renderer's own marking of the row and not from the selection.
	 */
	private List<Integer> outlinedTreeRows() {
		List<Integer> outlinedRows = new ArrayList<Integer>();
		for (int row = 0; row < tree.getRowCount(); row++) {
			Object node = tree.getPathForRow(row).getLastPathComponent();
			Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, true, false, row, false);
			if (((JComponent) c).getBorder() instanceof LineBorder) {
				outlinedRows.add(row);
			}
		}
		return outlinedRows;
	}

	/**
	 * Collects depth-first over the whole panel and keeps only labels with text, so value labels
	 * that are still unset do not shift the expected lists.
	 */
	private List<String> labelTexts() {
		List<String> texts = new ArrayList<String>();
		for (CmsLabel label : find(panel, CmsLabel.class)) {
			if (label.getText() != null && !label.getText().isEmpty()) {
				texts.add(label.getText());
			}
		}
		return texts;
	}

	private static List<String> columnNames(JTable table) {
		List<String> names = new ArrayList<String>();
		for (int c = 0; c < table.getColumnCount(); c++) {
			names.add(table.getColumnName(c));
		}
		return names;
	}

	private static List<Object> column(JTable table, int column) {
		List<Object> values = new ArrayList<Object>();
		for (int row = 0; row < table.getRowCount(); row++) {
			values.add(table.getValueAt(row, column));
		}
		return values;
	}

	private static List<List<Object>> rows(JTable table) {
		List<List<Object>> rows = new ArrayList<List<Object>>();
		for (int row = 0; row < table.getRowCount(); row++) {
			List<Object> values = new ArrayList<Object>();
			for (int c = 0; c < table.getColumnCount(); c++) {
				values.add(table.getValueAt(row, c));
			}
			rows.add(values);
		}
		return rows;
	}

	/**
	 * Walks depth-first with each parent before its children, in each container's component order.
	 * Every component is searched, since Swing components are containers too.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}
}
