/*
 * Maps the selected index of the tour form's category list to a place type and asks that form to
 * filter its places by that type.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.ActionListener;

final class TourCategoryListener implements ActionListener {

	private final PlaceSearchForm tourScreen;

	TourCategoryListener(PlaceSearchForm tourScreen) {
		this.tourScreen = tourScreen;
	}

	public void actionPerformed(ActionEvent action) {
		int index = tourScreen.categoryList.getSelectedIndex();
		switch (index) {
		case 1: {
			tourScreen.filterPlacesByType("park");
			break;
		}
		case 2: {
			tourScreen.filterPlacesByType("supermarket");
			break;
		}
		case 3: {
			tourScreen.filterPlacesByType("cinema");
			break;
		}
		case 4: {
			tourScreen.filterPlacesByType("station");
			break;
		}
		case 5: {
			tourScreen.filterPlacesByType("hospital");
			break;
		}
		case 6: {
			tourScreen.filterPlacesByType("museum");
			break;
		}
		case 7: {
			tourScreen.filterPlacesByType("travelplace");
			break;
		}
		case 8: {
			tourScreen.filterPlacesByType("nightmarket");
			break;
		}
		// Index 0, any index above 8 and any negative index fall through to "university".
		default:
			tourScreen.filterPlacesByType("university");
			break;
		}
	}

}
