/*
 * Shows a fixed two-column form of headings and values for the root part of a BOM. init builds the
 * form once. setDataModel then registers the panel as a listener on a RootPartBOMByRouting. From
 * then on, each update copies the part number and summary fields into the value labels on the
 * Swing event thread. Headings come from the BOMUtilitiesController bundle, and
 * ResourceBundle.getString throws for a missing key.
 */
package com.cms.bomutilities.ui;

import com.cms.bomutilities.BOMUtilitiesController;
import com.cms.bomutilities.models.RootPartBOMByRouting;
import com.cms.bomutilities.models.RootPartBOMSummary;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.CmsLabel;
import com.cms.common.ui.component.InsetPanel;
import com.cms.common.ui.component.TitledPanel;
import com.cms.common.ui.preferences.UIPrefs;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

/**
 * 
 * SummaryPanel - this panel shows the summary information in the upper
 * panel of the main panel.
 *
 */
public class SummaryPanel extends TitledPanel implements CmsDataModelWrapper {
	private RootPartBOMByRouting dataModel;

	private ResourceBundle uiText;
	private CmsLabel lblvPlant;
	private CmsLabel lblvPart;
	private CmsLabel lblvDesc1;
	private CmsLabel lblvDesc2;
	private CmsLabel lblvDesc3;
	private CmsLabel lblvUpdated;
	private CmsLabel lblvCustomer;
	private CmsLabel lblvCustomerPart;
	private CmsLabel lblvRevision;
	
	public SummaryPanel(String title) {
		super(title);
		init();
	}

	private void init() {
		uiText = BOMUtilitiesController.getBundle();

 		CmsLabel 				lblPlant = createLabel("plant");
 		CmsLabel 				lblPart = createLabel("partNumber");
 		CmsLabel 				lblDesc = createLabel("description");
 		CmsLabel 				lblUpdated = createLabel("lastUpdated");
		CmsLabel 				lblCustomer = createLabel("customer");
		CmsLabel 				lblCustomerPart = createLabel("customerPartNumber");
		CmsLabel 				lblRevision = createLabel("revision");

 		lblvPlant = createValueLabel();
 		lblvPart = createValueLabel();
 		lblvDesc1 = createValueLabel();
 		lblvDesc2 = createValueLabel();
 		lblvDesc3 = createValueLabel();
 		lblvUpdated = createValueLabel();
		lblvCustomer = createValueLabel();
		lblvCustomerPart = createValueLabel();
		lblvRevision = createValueLabel();

		// Columns are heading, 3dlu gap, value; nine "p" rows alternate with eight 3dlu gaps, so
		// content sits on odd rows 1 to 17.
		FormLayout layout = new FormLayout(
				"p,3dlu,p",
				"p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
		
		CellConstraints cc = new CellConstraints();
		InsetPanel panel = new InsetPanel();
		PanelBuilder builder = new PanelBuilder(panel,layout);
		builder.add(lblPlant,cc.xy(1,1));
		builder.add(lblvPlant,cc.xy(3,1));

		builder.add(lblPart,cc.xy(1,3));
		builder.add(lblvPart,cc.xy(3,3));
		
		builder.add(lblDesc,cc.xy(1,5));
		builder.add(lblvDesc1,cc.xy(3,5));

		// The description takes value rows 5, 7 and 9 under the one heading on row 5, so column 1
		// stays empty on rows 7 and 9.
		builder.add(lblvDesc2,cc.xy(3,7));

		builder.add(lblvDesc3,cc.xy(3,9));

		builder.add(lblUpdated,cc.xy(1,11));
		builder.add(lblvUpdated,cc.xy(3,11));

		builder.add(lblCustomer,cc.xy(1,13));
		builder.add(lblvCustomer,cc.xy(3,13));

		builder.add(lblCustomerPart,cc.xy(1,15));
		builder.add(lblvCustomerPart,cc.xy(3,15));

		builder.add(lblRevision,cc.xy(1,17));
		builder.add(lblvRevision,cc.xy(3,17));

		add(panel,BorderLayout.CENTER);
		panel.setBackground(UIPrefs.getBackgroundColor());
	}
	
    private CmsLabel createLabel(String i18Key) {
    	// A colon is appended to the bundle text, so a value X shows as "X:".
    	CmsLabel	lbl = new CmsLabel(uiText.getString(i18Key) + ":");
    	
    	// Headings keep the face and size of FIELD_FONT but are forced to bold.
    	lbl.setFont(new Font(FIELD_FONT.getFontName(), Font.BOLD, FIELD_FONT.getSize()));
    	// Only the RGB parts of FIELD_COLOR are copied, so any alpha is dropped and headings are
    	// fully opaque.
    	lbl.setForeground(new Color(FIELD_COLOR.getRed(), FIELD_COLOR.getGreen(), FIELD_COLOR.getBlue()));

    	return lbl;
    }

    private CmsLabel createValueLabel() {
    	CmsLabel	lbl = new CmsLabel();
    	
    	lbl.setFont(VALUE_FONT);
    	lbl.setForeground(VALUE_COLOR);
    	
    	return lbl;
    }

	public void setDataModel(CmsDataModel dataModel) {
		// Anything that is not a RootPartBOMByRouting, null included, is ignored and the current
		// model stays.
		if (!(dataModel instanceof RootPartBOMByRouting)) {
			return;
		}
		
		if (this.dataModel != null) {
			this.dataModel.removeDataModelListener(this);
		}
		this.dataModel = (RootPartBOMByRouting)dataModel;
		this.dataModel.addDataModelListener(this);
		// The labels are refreshed at once, without waiting for the model's first update event.
		dataModelUpdated();
	}

	@Override
	public void dataModelUpdated() {

		// The dataModel field is read when the task runs, not when the update arrives.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
		 		RootPartBOMSummary summary = dataModel.getSummary();
		 		
		 		lblvPlant.setText(summary.getPlant());
				// The part number comes from the model itself, not from its summary.
				lblvPart.setText(dataModel.getPart());
		 		
		 		lblvDesc1.setText(summary.getDesc1());
		 		lblvDesc2.setText(summary.getDesc2());
		 		lblvDesc3.setText(summary.getDesc3());
	
		 		lblvUpdated.setText(summary.getUpdated());
		 		
		 		lblvCustomer.setText(summary.getCustomer());
		  		lblvCustomerPart.setText(summary.getCustomerPart());
		  		lblvRevision.setText(summary.getRevision());
		 	}
		});
	}
}
