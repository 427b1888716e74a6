/*
 * Collects a start and an end typed by the user, with a short explanatory text. The search command
 * (id 0) opens RouteResultForm with both values trimmed; the back command (id 1) returns to the
 * previous screen.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.NoticeDialog;
import unnamed.Command;
import unnamed.DataReader;
import unnamed.Form;
import unnamed.Label;
import unnamed.TextArea;
import unnamed.TextField;

public final class RouteSearchForm extends Form implements ActionListener{
    private Label startLabel;
    private Label endLabel;
    private TextField startField;
    private TextField endField;
    private TextArea infoText;
    private Command backCommand;
    private Command searchCommand;
  public RouteSearchForm(){
    super("Tìm đường");
       new DataReader();

             startLabel = new Label("Nhập điểm đi : ");
             addComponent(startLabel);
             startField=  new TextField("");
             addComponent(startField);
             endLabel = new Label("Nhập điểm đến : ");
             addComponent(endLabel);
             endField= new TextField("");
             addComponent(endField);


             this.infoText = new TextArea(
                     "Dựa vào điểm xuất phát và điểm đến "+
 " chương trình sẽ đưa ra tất cả các tuyến xe bạn cần đi."+
 "Có thể bạn sẽ phải đi liên tuyến (2 tuyến).Click vào để xem điểm chuyển"
                                                                                    );
             this.addComponent(this.infoText);


       this.searchCommand=new Command("Tra cứu",0);
       this.backCommand = new Command("Quay Lại",1);
       this.addCommand(this.backCommand);
       this.addCommand(this.searchCommand);
       this.addCommandListener(this);


  }
  public final void actionPerformed(ActionEvent c) {
        switch(c.getCommand().getId()){
            case 0:
                String fromA = startField.getText().trim();
                String toB=endField.getText().trim();
                // The alert appears only when both fields are empty. If just one is empty, the
                // search still runs with that empty text.
                if(fromA.equalsIgnoreCase("") && toB.equalsIgnoreCase("")){
                  new NoticeDialog("Nhập điểm đi và đến", "Alert", 120);
                    }
                    else{
                     // The values are passed untrimmed of accents and case. RouteResultForm does
                     // the accent stripping and case folding.
                     RouteResultForm result=new RouteResultForm (fromA, toB);
                     MainMenu.pushScreen(result);
                    }
               break;
            case 1:
                MainMenu.showPreviousScreen();
                 break;
     }

  }
}
