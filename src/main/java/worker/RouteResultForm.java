/*
 * Finds direct bus routes for a start and a destination. Both inputs are accent-stripped, and the
 * destination is split on '-' into alternative names. A route matches when the start and any one
 * alternative are both found in the same direction's stop text. Matching routes are copied and
 * listed as menu entries. If no route matches, a message is shown and a command is offered that
 * opens ConnectingRouteForm with the same stripped stations.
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
import unnamed.TextArea;

public final class RouteResultForm extends Form implements ActionListener{
  private DataReader dataLoader= new DataReader(); 
  private BusRoute[] routes; 
  private Vector routeList; 
  private Vector matches; 
  private BusRoute[] resultRoutes;
  private String fromStation;
  private String toStation;
  /**
   * Marks routes already added. A route that matches several destination parts is therefore listed
   * only once.
   */
  private int []sign;
  private StringSplitter splitter = new StringSplitter(); 
  private Command connectCommand; 
  private Command backCommand;
  public RouteResultForm(String fromStation, String toStation) { 
      super("Kết Quả");  
      this.routeList= dataLoader.loadBusEntries();  
      this.matches=new Vector(); 
      this.routes=new BusRoute[this.routeList.size()]; 
      // The parameters are accent-stripped before being stored, so the fields passed on to
      // ConnectingRouteForm hold the stripped text.
      fromStation=DataReader.removeVietnameseAccents(fromStation);
      toStation=DataReader.removeVietnameseAccents(toStation);
      this.fromStation=fromStation;
      this.toStation=toStation;
      this.backCommand = new Command("Quay Lại",0);
      this.connectCommand=new Command("Tìm liên tuyến",1); 
      for (int i = 0; i < this.routeList.size(); i++)
      {
        this.routes[i] = (BusRoute)this.routeList.elementAt(i);
      } 
      sign= new int[this.routes.length];  
      for (int i = 0; i < this.routes.length; i++) 
         sign[i]=0; 
      // len is the index of the last filled part, so the loop over parts is inclusive.
      String [] stations = splitter.split('-',toStation);
      int len=splitter.lastIndex;   
      for (int i = 0; i < this.routes.length; i++) { 
       for (int j = 0; j <= len; j++) {  
            // The route text and the inputs are accent-stripped and uppercased. A match is a plain
            // substring test, and the start and end must both appear in the same direction,
            // outbound or return. Only presence is tested, not the order of the two stops.
            int pos1=DataReader.removeVietnameseAccents(this.routes[i].getOutboundStops()).toUpperCase().indexOf(fromStation.toUpperCase());
            int pos2=DataReader.removeVietnameseAccents(this.routes[i].getOutboundStops()).toUpperCase().indexOf(stations[j].toUpperCase());
            int pos3=DataReader.removeVietnameseAccents(this.routes[i].getReturnStops()).toUpperCase().indexOf(fromStation.toUpperCase());
            int pos4=DataReader.removeVietnameseAccents(this.routes[i].getReturnStops()).toUpperCase().indexOf(stations[j].toUpperCase());  
            if(((pos1!=-1 && pos2!=-1)||(pos3!=-1 && pos4!=-1)) && sign[i]==0){ 
           // Adds a copy built from the route's five fields rather than the loaded object.
           BusRoute route=new BusRoute(this.routes[i].getName(),this.routes[i].getDetail(),this.routes[i].getOutboundStops(),this.routes[i].getReturnStops(),this.routes[i].getNote());   
             this.matches.addElement(route);   
             sign[i]=1;//route already added
         }
        }   
      }

      // The connecting-route command (id 1) is added only when nothing matched, so that branch of
      // actionPerformed is reachable only from the empty result.
      if(matches.size()==0){
     TextArea message=new TextArea("Không có tuyến xe đi trực tiếp .Bạn có thể chọn Tìm Liên Tuyến");  addComponent(message);  
     this.addCommand(this.connectCommand);
     }
     else{
     Label note= new Label("Click xem lộ trình chi tiết"); 
     addComponent(note); 
     //show panel as result 
       Picture [] icons = new Picture[1];   
       icons[0] =  MainMenu.resource.getImage("1.png");
      resultRoutes=new BusRoute[matches.size()];  
       for (int i = 0; i < this.matches.size(); i++)
      {
        resultRoutes[i] = (BusRoute)this.matches.elementAt(i);
      } 

      for(int i=0;i<resultRoutes.length;i++){  //list of route   
      String title = "Xe số : " + resultRoutes[i].getName();  
      // Each entry's command string is the "detailID|" prefix plus the route name.
      MenuEntry selection =  new MenuEntry(icons[0],"detailID|"+resultRoutes[i].getName(),title,""); 
      addComponent(selection);
    }    
    }   
      this.addCommand(backCommand);
      this.addCommandListener(this);         
   }
    /**
     * Id 0 returns to the previous screen. Id 1 opens the connecting-route search with the
     * accent-stripped start and destination.
     */
    public final void actionPerformed(ActionEvent c)
    {
      switch(c.getCommand().getId())
        {
          case 0:
              MainMenu.showPreviousScreen();
              break;
          case 1:
              ConnectingRouteForm result=new ConnectingRouteForm (fromStation,toStation);
              MainMenu.pushScreen(result); 
              break;   
        } 
    }
}
