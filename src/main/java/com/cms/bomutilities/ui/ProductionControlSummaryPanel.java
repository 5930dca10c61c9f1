package com.cms.bomutilities.ui;

import com.cms.bomutilities.BOMUtilitiesController;
import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.bomutilities.models.RootPartBOMByRouting;
import com.cms.bomutilities.models.Routing;
import com.cms.bomutilities.requests.RequestFactory;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.CmsPanel;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.component.CmsSplitPane;
import com.cms.common.ui.component.InsetPanel;
import com.cms.plugin.data.newreq.Request;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * panel for the summary model, tree selection panel, routings, and tooling tables.
 * 
 *
 */
public class ProductionControlSummaryPanel extends CmsPanel implements CmsDataModelWrapper, SelectedMaterialPartListener, SelectedRoutingListener {

	private RootPartBOMByRouting 		dataModel;
	private SummaryPanel 				summaryPanel;
	private MaterialPartTreePanel 		treePanel;
	private RoutingTablePanel 			routingsTablePanel;
	private ToolingTablePanel 			toolingTablePanel;
	private static Logger 				logger= LogManager.getLogger(ProductionControlSummaryPanel.class);
	private Routing 					selectedRouting;
	private PartBOMByRouting 			selectedPart;

	/**
	 * constructor - init the panel - create the ui widgets.  add the ui widgets as
	 * listeners to each other.  put the routing and tooling panels into their own
	 * scroll panes and add the scroll panes to a vertical split.  add the summary
	 * and material tree panels to a base panel, then put the base panel and the
	 * routing/tooling split into the main split.
	 */
	public ProductionControlSummaryPanel() {
		super(new BorderLayout());
		
		ResourceBundle bundle = BOMUtilitiesController.getBundle();
		summaryPanel = new SummaryPanel(bundle.getString("productionControlSummary"));

		treePanel = new MaterialPartTreePanel(bundle.getString("materialBOM"));

		routingsTablePanel = new RoutingTablePanel(bundle.getString("routings"));
		toolingTablePanel = new ToolingTablePanel(bundle.getString("tooling"));

		// listeners are called in the order added. The routing and tooling tables load the new
		// part before this panel records it.
		treePanel.addSelectedMaterialPartListener(routingsTablePanel);
		treePanel.addSelectedMaterialPartListener(toolingTablePanel);
		treePanel.addSelectedMaterialPartListener(this);

		// a routing selection makes the tree highlight that routing's materials. This panel also
		// stores the routing so it can be selected again when the model is replaced.
		routingsTablePanel.addSelectedRoutingListener(treePanel);
		routingsTablePanel.addSelectedRoutingListener(toolingTablePanel);
		routingsTablePanel.addSelectedRoutingListener(this);
		
		CmsScrollPane routingsTableScrollPane = new CmsScrollPane(routingsTablePanel);
		CmsScrollPane toolingTableScrollPane = new CmsScrollPane(toolingTablePanel);

		CmsSplitPane lowerSplit = new CmsSplitPane(JSplitPane.VERTICAL_SPLIT);
		lowerSplit.setResizeWeight(0.5);
		lowerSplit.setOneTouchExpandable(true);
		lowerSplit.setTopComponent(routingsTableScrollPane);
		lowerSplit.setBottomComponent(toolingTableScrollPane);

		InsetPanel leftSplit = new InsetPanel();
		leftSplit.setLayout(new BoxLayout(leftSplit, BoxLayout.Y_AXIS));
		leftSplit.add(summaryPanel);
		leftSplit.add(treePanel);
		
		CmsSplitPane mainSplit = new CmsSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		mainSplit.setResizeWeight(0.5);
		mainSplit.setLeftComponent(leftSplit);
		mainSplit.setRightComponent(lowerSplit);
		
		add(mainSplit, BorderLayout.CENTER);
		

		// both viewports are given the same name.
		routingsTableScrollPane.getViewport().setName("ProductionControlSummaryPanel.ScrollPane.ViewPort");
		toolingTableScrollPane.getViewport().setName("ProductionControlSummaryPanel.ScrollPane.ViewPort");
	}
	
	@Override
	public void setEnabled(final boolean enabled) {
		// the cursor change is queued on the Swing event thread, so this may be called from any
		// thread. A wait cursor shows while disabled and the default cursor otherwise.
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
				if (enabled) {
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				} else {
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				}
			}});
	}


	
	/**
	 * createGetPartBOMRequest - create a requestResponse from the RequestFactory
	 * 
	 * @param part partnumber that we want BOM information for
	 * @param methodType the method type
	 * @param alternateMethodNumber the AMN of the part
	 * @return configured requestResponse
	 */
	public Request createGetPartBOMRequest(String part, String methodType, int alternateMethodNumber) {
		// this panel is passed as the wrapper for the request.
		return RequestFactory.createGetPartBOMRequest(part, methodType, alternateMethodNumber, this);
	}
	
	/**
	 * signal the data model that it should clear the data
	 */
	public void clearDataModel() {
		// does nothing before a model has been set.
		if (dataModel != null) {
			dataModel.clearData();
		}
	}

	/* (non-Javadoc)
	 * @see com.cms.common.data.CmsDataModelWrapper#setDataModel(com.cms.common.data.CmsDataModel)
	 * if there are currently listeners, remove them, then add us as a new listener,
	 * set the summary panel's model, tell the parts tree to setmodel, then if there was
	 * a previously selected part, select it, otherwise select the root node, then ask
	 * the routings table panel to select the same routing we had previously selected,
	 * if any
	 */
	public void setDataModel(CmsDataModel dataModel) {
		if (!(dataModel instanceof PartBOMByRouting)) {
			return;
		}
		
		if (this.dataModel != null) {
			this.dataModel.removeDataModelListener(this);
		}
		// the model is kept as a RootPartBOMByRouting, which the summary panel requires.
		this.dataModel = (RootPartBOMByRouting)dataModel;
		this.dataModel.addDataModelListener(this);
		

		summaryPanel.setDataModel(this.dataModel);
		// capture the selections now. treePanel.setDataModel signals a null part, which resets
		// selectedPart through selectedMaterialPartChanged. Clearing the routing table can also
		// reset selectedRouting.
		final PartBOMByRouting previouslySelectedPart = selectedPart;
		final Routing previouslySelectedRouting = selectedRouting;
		// tell the parts tree to set this model
		treePanel.setDataModel(this.dataModel);
				
		// this is queued after the tree's own queued expansion, so rows are already expanded when
		// the part is searched for by text.
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
				if (previouslySelectedPart != null) {
					treePanel.selectPart(previouslySelectedPart);					
				} else {
					treePanel.selectRootPart();
				}
				
				// the routing is restored after the part. Selecting the part is what loads that
				// part's routings into the table.
				routingsTablePanel.selectRouting(previouslySelectedRouting);
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.cms.common.data.CmsDataModelWrapper#dataModelUpdated()
	 * nothing to do here
	 */
	@Override
	public void dataModelUpdated() {
	}

	/* (non-Javadoc)
	 * @see com.cms.bomutilities.ui.SelectedMaterialPartListener#selectedMaterialPartChanged(com.cms.bomutilities.models.PartBOMByRouting)
	 * notified when the selected part changes
	 * save the selected part
	 */
	@Override
	public void selectedMaterialPartChanged(PartBOMByRouting selectedPart) {
		this.selectedPart = selectedPart;
	}

	/* (non-Javadoc)
	 * @see com.cms.bomutilities.ui.SelectedRoutingListener#selectedRoutingChanged(com.cms.bomutilities.models.Routing)
	 * notified when the selected routing changes
	 * save the selected routing
	 */
	@Override
	public void selectedRoutingChanged(Routing selectedRouting) {
		this.selectedRouting = selectedRouting;
	}

	/**
	 * commandKeyRequested - test the passed string, see if it is defined to back out
	 * of this panel.
	 * 
	 * @param command the command string to test
	 */
	public void commandKeyRequested(String command) {
		// only these two command strings back out. Both saved selections are forgotten, so the
		// next model starts at the root part with no routing.
		if (command.equals("[pf7]") ||
			command.equals("[pf24]")) {
			logger.debug("about to backing out of PD014AFM-SUMN.  Clearing selected part and routings");
			selectedPart = null;
			selectedRouting = null;
			clearDataModel();
		}
	}
}
