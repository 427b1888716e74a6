package worker;

import unnamed.ae;
import unnamed.x;

final class TourCategoryListener implements ae {

	private final PlaceSearchForm tourScreen;

	TourCategoryListener(PlaceSearchForm tourScreen) {
		this.tourScreen = tourScreen;
	}

	public void a(x action) {
		int index = tourScreen.categoryList.c_7();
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
		default:
			tourScreen.filterPlacesByType("university");
			break;
		}
	}

}
