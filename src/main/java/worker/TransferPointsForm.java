/*
 * Shows each '-' separated part of the given text as its own menu entry, all using one shared
 * icon. The entries carry an empty command string. The back command (id 0) returns to the previous
 * screen.
 */
package worker;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Command;
import unnamed.Form;
import unnamed.Picture;
import unnamed.MenuEntry;
import unnamed.StringSplitter;

public final class TransferPointsForm extends Form implements ActionListener { 
    private Command backCommand;
    private StringSplitter splitter = new StringSplitter();
    public TransferPointsForm(String transferPoints) {
      super("Điểm chuyển");  
      this.backCommand=new Command("Quay Lại",0);
      Picture [] icons = new Picture[1]; 
        icons[0] =  MainMenu.resource.getImage("right2.png"); 
     // Unlike the other forms, this loop runs over points.length rather than the splitter's
     // lastIndex.
     String []points=splitter.split('-',transferPoints);
     for(int i=0;i<points.length;i++){
     MenuEntry point=new MenuEntry(icons[0],"",points[i],"");
     addComponent(point); 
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
