/*
 * Builds a screen of two-bus combinations between a start station and a destination. A route
 * qualifies as a first leg when its combined outbound-and-return stop text contains the start. It
 * is then paired with each route whose stop text contains any '-' separated part of the
 * destination, and the stops the two routes share are collected. Each pair with at least one
 * shared stop becomes a BusRoute and is shown as a menu entry; if there are none, a message is
 * shown instead. The back command returns to the previous screen.
 */
package worker;

import java.util.Vector;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BusRoute;
import unnamed.Command;
import unnamed.DataReader;
import unnamed.Form;
import unnamed.Picture;
import unnamed.Label;
import unnamed.MenuEntry;
import unnamed.StringSplitter;
import unnamed.TextField;

public final class ConnectingRouteForm extends Form implements ActionListener { 
    private DataReader dataLoader= new DataReader(); 
    private BusRoute[] routes; 
    private Vector routeList; 
    private Vector connectingRoutes; 
    private BusRoute[] resultRoutes;
    private StringSplitter splitter;
    private Command backCommand;//go back
    /**
     * Counts the stops shared by the current pair. It is reset to 0 for each candidate second
     * route u.
     */
    private int n;
    /**
     * One flag per route, reset for each first-leg route i. Once a destination route u has been
     * paired with i, later destination parts that also match u skip it, so each pair is recorded
     * at most once.
     */
    private int[] sign;//marks routes already compared

    public ConnectingRouteForm(String fromStation, String toStation) {
        super("Liên Tuyến");
        this.backCommand = new Command("Quay Lại",0);
        this.routeList= this.dataLoader.loadBusEntries();
        this.connectingRoutes=new Vector();
        this.splitter = new StringSplitter();
        this.routes=new BusRoute[this.routeList.size()]; 
      for (int i = 0; i <this.routeList.size(); i++)
      {
        this.routes[i] = (BusRoute)this.routeList.elementAt(i);
      }
       this.sign= new int[this.routes.length];

       for(int i=1;i<this.routes.length;i++){
            // Joins both directions with '-' into one stop list. Accents are removed and the text
            // is uppercased so indexOf ignores accents and case. The RouteResultForm caller passes
            // fromStation already accent-stripped.
            String tmp=DataReader.removeVietnameseAccents(routes[i].getOutboundStops()+"-"+routes[i].getReturnStops());
            tmp=tmp.toUpperCase();
            int positionTmp=tmp.indexOf(fromStation.toUpperCase());
            if(positionTmp!=-1){
            // in is read right after this split because later splits on the same splitter
            // overwrite lastIndex. The loops treat it as the index of the last filled element, so
            // they use <=.
            String []station = splitter.split('-',tmp);
            int in=splitter.lastIndex;
            for(int j=0;j<this.routes.length;j++)
               sign[j]=0;
            //compare every route with toStation
            for(int u=1;u<this.routes.length;u++){
                n=0;
                    String A=DataReader.removeVietnameseAccents(routes[u].getOutboundStops()+"-"+routes[u].getReturnStops());
                    A=A.toUpperCase();
                    // Each '-' separated part of toStation is tried as the destination. The match
                    // is a plain substring test on route u's joined stop text.
                    String []stationD = splitter.split('-',toStation);
                    int inD=splitter.lastIndex;
                    for(int v=0;v<=inD;v++)
                    {
                    int tmpD=A.indexOf(stationD[v].toUpperCase()); 
                    // The sign check means that only the first destination part matching route u
                    // builds the pair.
                    if(tmpD!=-1 && sign[u]==0)
                    {
                    String []stationA=splitter.split('-',A);
                    int inA=splitter.lastIndex;
                    sign[u]=1;//0 means not compared yet, 1 means already compared
                    String s="";
                    String listPoint="";

                    // Compares every stop of route i with every stop of route u, trimmed and
                    // ignoring case. For example, if i has A-B-C and u has X-B-C, n ends at 2 and
                    // listPoint is "B-C". A stop listed in both directions of both routes is
                    // matched more than once and repeated in listPoint.
                    for(int aa=0;aa<=in;aa++){
                      for(int bb=0;bb<=inA;bb++){
                        if(station[aa].trim().equalsIgnoreCase(stationA[bb].trim())){
                          n++; //matching count  
                          if(n==1){
                            //first shared station found
                            s="Đi xe "+ routes[i].getName() + " và xe " + routes[u].getName() ;
                            listPoint+=station[aa];
                          }else{
                             listPoint+="-"+station[aa];
                          }  
                       }
                     }
                   }
                   if(n>0){//both routes share at least one station
                      // Uses the same argument order as RouteResultForm: name, detail, outbound,
                      // return, note. The pair sentence is the name, the shared stops are the
                      // detail, and the other fields are left empty.
                      BusRoute b=new BusRoute(s,listPoint,"","","");
                       connectingRoutes.addElement(b);
                   }
                }
              }
            }
          }
        }
        if(connectingRoutes.isEmpty())
        {
           TextField emptyMessage=new TextField();
           emptyMessage.setText("Không tìm được lộ trình nào phù hợp với đường đi của bạn");
           this.addComponent(emptyMessage);
           this.addComponent(new Label("Version 1.0"));

        }else{
            Label note= new Label("Click xem điểm chuyển");
            addComponent(note);
           //show panel as result
             Picture [] icons = new Picture[1];
             // A single icon is loaded once and shared by every entry.
             icons[0] =  MainMenu.resource.getImage("1.png");
             resultRoutes=new BusRoute[this.connectingRoutes.size()];
            //get all item to show
            for (int i = 0; i < this.connectingRoutes.size(); i++)
              {
              resultRoutes[i] = (BusRoute)this.connectingRoutes.elementAt(i);
              }
            for(int i=0;i<resultRoutes.length;i++){  //list of route
              String title=resultRoutes[i].getName();
              String detail=resultRoutes[i].getDetail();
              // The entry's command string is the "detailBusLink|" prefix plus the shared stops.
              // These are joined by '-', the same form that TransferPointsForm's constructor
              // splits.
              MenuEntry selection =  new MenuEntry(icons[0],"detailBusLink|"+detail,title,"");
              addComponent(selection);
          }

        }
        this.addCommand(this.backCommand);
        this.addCommandListener(this);
   }
    
   public final void actionPerformed(ActionEvent c)
    {
      switch(c.getCommand().getId())
        {
          case 0:
              MainMenu.showPreviousScreen();
              break; 
       }
   }
}
