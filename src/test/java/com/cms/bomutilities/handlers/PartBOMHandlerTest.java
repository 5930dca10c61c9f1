/*
 * Runs small hand-written PartBOM documents through the handlers and checks the model they build.
 * The checks cover which routings are counted, how a material's nested part is attached, where
 * tooling gets its sequence, and how far an answer that no request claims is read. The shared bom
 * is parsed from one XML string when each test instance is created.
 */
package com.cms.bomutilities.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cms.bomutilities.models.Material;
import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;

import org.junit.jupiter.api.Test;

/**
 * The rules the handlers fill a part's BOM by.
 */
class PartBOMHandlerTest {

	/**
	 * The Routing directly under PartBOM, with sequence 5, lies outside RoutingRecords. The
	 * counted routing's Sequence comes after its tooling and material records, so the tests show
	 * both that the stray routing is dropped and that a sequence read later still reaches the
	 * tooling.
	 */
	private final PartBOMByRouting bom = (PartBOMByRouting) new PartBOMHandler().evaluate(new Saxer(
		"<PartBOM><Part>A1</Part><Routing><Sequence>5</Sequence></Routing>"
		+ "<RoutingRecords><Routing>"
		+ "<ToolingRecords><Tooling><Line>1</Line><ToolNumber>T1</ToolNumber></Tooling></ToolingRecords>"
		+ "<MaterialRecords><Material><Line>3</Line>"
		+ "<PartBOM><Part>B1</Part><QuantityPerPiece>2.5</QuantityPerPiece></PartBOM></Material></MaterialRecords>"
		+ "<Sequence>10</Sequence></Routing></RoutingRecords></PartBOM>"));

	@Test
	void routingsReachABomOnlyThroughRoutingRecords() {
		assertEquals(1, bom.getNumberOfRoutings());
		assertEquals(10, bom.getRouting(0).getSequence());
	}

	@Test
	void aMaterialsNestedPartBOMBecomesItsPartBOM() {
		Material material = bom.getRouting(0).getMaterial(0);
		assertEquals(3, material.getLine());
		assertEquals("B1", material.getPartBOM().getPart());
		assertEquals(2.5, material.getPartBOM().getQuantityPerPiece());
	}

	@Test
	void toolingTakesItsRoutingsSequence() {
		// Both the routing's own tooling and the part-wide list show 10, although the Tooling
		// element was read before the routing's Sequence appeared.
		assertEquals(10, bom.getRouting(0).getTooling(0).getSequence());
		assertEquals(10, bom.getToolingListByPart().get(0).getSequence());
	}

	@Test
	void anAnswerThatNoRequestWaitsForIsReadToItsEnd() {
		Saxer saxer = new Saxer("<Answers><ReceivePartBOM><ID>0</ID><PartBOM><Part>A1</Part></PartBOM>"
			+ "<Summary/></ReceivePartBOM><Next/></Answers>");
		// Takes the Answers wrapper off the front of the stream so that the handler starts at
		// ReceivePartBOM, which is the element the dispatcher finds first in an answer.
		saxer.pop();

		new ReceivePartBOMHandler().evaluate(saxer);

		// ID 0 matches no pending request, yet the handler still reads the whole ReceivePartBOM
		// element, leaving its next sibling as the next element.
		assertEquals("Next", ((StartElement) saxer.peek()).getTag());
	}
}
