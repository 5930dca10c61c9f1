/*
 * Stand-in for the host client that loads the plug-in, which can't be had: it opens
 * ProductionControlSummaryPanel in a window, sends the panel's requests to the stand-in BOM server
 * and passes on the lines typed on standard input.
 */
package standin;

import com.cms.bomutilities.ui.ProductionControlSummaryPanel;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Reads "PART METHODTYPE ALTERNATEMETHODNUMBER" lines, which ask for a part's BOM, and command
 * keys in brackets, such as [pf7]. Its argument is the BOM data file.
 */
public class StandInHost {

	public static void main(String[] args) throws Exception {
		File dataFile = new File(args.length > 0 ? args[0] : "stubs/data/sample-bom.xml");
		RequestResponseDispatcher.setServer(new BomServer(dataFile)::answer);
		ProductionControlSummaryPanel panel = new ProductionControlSummaryPanel();
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame("BOM utilities");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setContentPane(panel);
			frame.setSize(1200, 700);
			frame.setVisible(true);
		});
		System.out.println("Type PART METHODTYPE ALTERNATEMETHODNUMBER (e.g. A100 M 0) or a command key (e.g. [pf7]).");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			String[] words = line.split("\\s+");
			if (line.startsWith("[")) {
				panel.commandKeyRequested(line);
			} else if (words.length == 3 && words[2].matches("\\d+")) {
				panel.setEnabled(false);
				try {
					RequestResponseDispatcher.send(
						panel.createGetPartBOMRequest(words[0], words[1], Integer.parseInt(words[2])));
				} catch (RuntimeException e) {
					System.err.println(e.getMessage());
				} finally {
					panel.setEnabled(true);
				}
			} else if (!line.isEmpty()) {
				System.err.println("Not understood: " + line);
			}
		}
	}
}
