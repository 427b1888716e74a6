/*
 * Lets the user pick a place category, a place in that category, and type a start point. Search
 * passes the start text and the chosen place's keyword to RouteResultForm. getNamesByType keeps
 * filteredPlaces and filteredNames as shared state, and the place combo shows filteredNames.
 * filterPlacesByType rebuilds that combo so its indexes line up with filteredPlaces. The back
 * command (id 1) returns to the previous screen, and the search command has id 0.
 */
package worker;

import java.util.Vector;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Border;
import unnamed.ComboBox;
import unnamed.Command;
import unnamed.DataReader;
import unnamed.Form;
import unnamed.Label;
import unnamed.Place;
import unnamed.TextField;

public final class PlaceSearchForm extends Form implements ActionListener {
    ComboBox categoryList;
    private ComboBox placeList;
    private Vector placeRecords;
    private Place[] allPlaces;
    private Place[] filteredPlaces;
    private DataReader dataLoader;
    private String[] filteredNames;
    private Command searchCommand;
    private Command backCommand;
    private String fromName;
    private String toName;
    private TextField startField;

    public PlaceSearchForm() {
        super("Tra cứu địa điểm");
        this.dataLoader = new DataReader();
        this.placeRecords = this.dataLoader.loadPlaces("/Data/DataPlaceHN.txt");
        this.allPlaces = new Place[placeRecords.size()];
        for(int i=0; i<this.allPlaces.length; i++) {
            this.allPlaces[i] = (Place)this.placeRecords.elementAt(i);
        }
        String[] placeTypes = new String[]{"Đại Học", "Công Viên", "Siêu Thị", "Rạp Chiếu Phim", "Bến Xe", "Bệnh Viện", "Bảo Tàng", "Địa Điểm Du Lịch", "Chợ Đêm"};
        this.categoryList = new ComboBox(placeTypes);
        this.categoryList.getStyle().setBorder(Border.createRounded(8, 8, 0));
        this.categoryList.getStyle().setPadding(5, 0, 10, 10);
        this.categoryList.getSelectedStyle().setBorder(Border.createRounded(8, 8, 0));
        this.categoryList.getSelectedStyle().setPadding(5, 0, 10, 10);
        this.categoryList.getSelectedStyle().setFgColor(0);
        this.categoryList.getSelectedStyle().setBgColor(13421772);
        // The place list starts out filled with places of type "university". This call also leaves
        // filteredPlaces holding those places, so index 0 of the combo is filteredPlaces[0].
        this.placeList = new ComboBox(this.getNamesByType("university"));
        this.placeList.getStyle().setBorder(Border.createRounded(8, 8 ,0));
        this.placeList.getStyle().setPadding(5,0,10,10);
        this.placeList.getSelectedStyle().setBorder(Border.createRounded(8,8,0));
        this.placeList.getSelectedStyle().setPadding(5,0,10,10);
        this.placeList.getSelectedStyle().setFgColor(0);
        this.placeList.getSelectedStyle().setBgColor(13421772);
        this.addComponent(new Label("Chọn loại địa điểm : "));
        this.addComponent(this.categoryList);
        this.addComponent(new Label("Chọn địa điểm : "));
        this.addComponent(this.placeList);
        // The listener receives this form. It is the hook through which a category change can
        // reach filterPlacesByType.
        this.categoryList.addSelectionListener(new TourCategoryListener(this));

        this.addComponent(new Label("Điểm xuất phát : "));
        this.startField = new TextField("");
        this.addComponent(this.startField);

        MainMenu.resource.getImage("right2.png");


        this.backCommand = new Command("Quay Lại",1);
        this.searchCommand = new Command("Tra cứu",0);
        this.addCommand(this.backCommand);
        this.addCommand(this.searchCommand);
        this.addCommandListener(this);
    }

    /**
     * Keeps the places whose type equals the argument exactly, in data order. It rebuilds both
     * filteredPlaces and filteredNames so that name i belongs to filteredPlaces[i]. A type with no
     * matches yields empty arrays.
     */
    private String[] getNamesByType(String type) {
        Vector filtered = new Vector();
        for(int i=0; i<this.allPlaces.length; i++) {
            if(this.allPlaces[i].getType().equals(type)) {
                filtered.addElement(this.allPlaces[i]);
            }
        }
        this.filteredPlaces = new Place[filtered.size()];
        for(int i=0; i<filtered.size(); i++) {
            this.filteredPlaces[i] = (Place)filtered.elementAt(i);
        }
        this.filteredNames = new String[this.filteredPlaces.length];
        for(int i=0; i<this.filteredPlaces.length; i++) {
            this.filteredNames[i] = this.filteredPlaces[i].getName();
        }
        return this.filteredNames;
    }

    /**
     * Replaces the place combo's items with the names for the given type. filteredPlaces is
     * rebuilt at the same time, which keeps a selected index valid for that array.
     */
    public final void filterPlacesByType(String type) {
        String[] filtered = this.getNamesByType(type);
        // Removes item 0 until the model is empty, then appends the new names in order.
        while(this.placeList.getItemCount() > 0) {
            this.placeList.getModel().removeItem(0);
        }
        for(int i=0; i<filtered.length; i++) {
            this.placeList.addItem(filtered[i]);
        }
    }

    public final void actionPerformed(ActionEvent c) {



        switch (c.getCommand().getId()) {
            case 1:
                MainMenu.showPreviousScreen();
                return;
            case 0:
                int placeIndex = this.placeList.getSelectedIndex();
                // The start is trimmed and uppercased here. RouteResultForm later strips its
                // accents.
                this.fromName = this.startField.getText().trim().toUpperCase();
                // Indexes filteredPlaces, which holds whatever getNamesByType built last. This
                // lines up with placeList only because both are refreshed together.
                this.toName = this.filteredPlaces[placeIndex].getKeyword().toUpperCase();
                RouteResultForm resultFormA = new RouteResultForm(this.fromName, this.toName);
                MainMenu.pushScreen(resultFormA);




                return;
            default:
                return;
        }
    }
}
