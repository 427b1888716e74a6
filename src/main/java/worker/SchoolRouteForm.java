/*
 * Offers a combo of bus stations and a combo of universities, both loaded from the place data file
 * by type. The search command (id 0) passes the keywords of the two selections, uppercased, to
 * RouteResultForm, with the station as the start and the university as the destination.
 * getNamesByType overwrites the shared filteredPlaces array on each call. Each selected index must
 * therefore be read against a freshly filtered array of the matching type. The back command (id 1)
 * returns to the previous screen.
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

public final class SchoolRouteForm extends Form implements ActionListener {
    private ComboBox stationList;
    private ComboBox universityList;
    private Vector placeRecords;
    private Place[] allPlaces;
    private Place[] filteredPlaces;
    private DataReader dataLoader;
    private String[] filteredNames;
    private Command searchCommand;
    private Command backCommand;
    private String fromName;
    private String toName;

    public SchoolRouteForm() {
        super("Tìm đường đến trường");
        this.dataLoader = new DataReader();
        this.placeRecords = this.dataLoader.loadPlaces("/Data/DataPlaceHN.txt");


        this.allPlaces = new Place[placeRecords.size()];
        for(int i=0; i<this.allPlaces.length; i++) {
            this.allPlaces[i] = (Place)this.placeRecords.elementAt(i);
        }
        // The station list is built first and the university list second. After construction,
        // filteredPlaces therefore holds universities.
        this.stationList = new ComboBox(this.getNamesByType("station"));
        this.stationList.getStyle().setBorder(Border.createRounded(8, 8 ,0));
        this.stationList.getStyle().setPadding(5,0,10,10);
        this.stationList.getSelectedStyle().setBorder(Border.createRounded(8, 8, 0));
        this.stationList.getSelectedStyle().setPadding(5, 0, 10, 10);
        this.stationList.getSelectedStyle().setFgColor(0);
        this.stationList.getSelectedStyle().setBgColor(13421772);


        this.universityList = new ComboBox(this.getNamesByType("university"));
        this.universityList.getStyle().setBorder(Border.createRounded(8, 8 ,0));
        this.universityList.getStyle().setPadding(5,0,10,10);
        this.universityList.getSelectedStyle().setBorder(Border.createRounded(8,8,0));
        this.universityList.getSelectedStyle().setPadding(5,0,10,10);
        this.universityList.getSelectedStyle().setFgColor(0);
        this.universityList.getSelectedStyle().setBgColor(13421772);

        this.addComponent(new Label("Chọn bến xe: "));
        this.addComponent(this.stationList);
        this.addComponent(new Label("Chọn trường : "));
        this.addComponent(this.universityList);

         MainMenu.resource.getImage("right2.png");

         this.backCommand = new Command("Quay Lại",1);
         this.searchCommand = new Command("Tra cứu",0);
         this.addCommand(this.backCommand);
         this.addCommand(this.searchCommand);
         this.addCommandListener(this);
    }

    /**
     * Keeps the places whose type equals the argument exactly, in data order, and rebuilds
     * filteredPlaces and filteredNames so that name i belongs to filteredPlaces[i].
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

    public final void actionPerformed(ActionEvent c) {
        switch (c.getCommand().getId()) {
            case 1:
                MainMenu.showPreviousScreen();
                return;
            case 0:
                // Re-filters to universities so that the university combo's index points into the
                // matching array.
                this.getNamesByType("university");
                int placeIndex = this.universityList.getSelectedIndex();
                this.toName = this.filteredPlaces[placeIndex].getKeyword().toUpperCase();
                int stationIndex = this.stationList.getSelectedIndex();
                // The station index is read first, then filteredPlaces is rebuilt for stations
                // before it is indexed. Swapping these steps would look the index up in the
                // university array.
                this.getNamesByType("station");
                this.fromName = this.filteredPlaces[stationIndex].getKeyword().toUpperCase();
                // Writes the chosen keywords to standard output.
                System.out.println("fromA:"+this.fromName+"toB"+this.toName);
                RouteResultForm result = new RouteResultForm(this.fromName, this.toName);
                MainMenu.pushScreen(result);
                return;
            default:
                return;
        }
    }
}
