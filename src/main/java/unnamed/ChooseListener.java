/*
 * Sends an enter-area request chosen by the city map's mode, then shows a loading message built
 * from that mode's name in AreaList.
 */
package unnamed;

final class ChooseListener implements Action2 {

    private CityMap owner;

    ChooseListener(CityMap owner) {
        this.owner = owner;
    }


    public  final void execute() {
        String prefix = "\u0110ang v\u00e0o ";
        
        // Mode 0 enters area 11, modes 1 to 5 share area 9 and mode 6 enters area 10. Any other
        // mode sends nothing but still shows the loading text.
        switch (owner.mode) {
            case 0: {
                CharacterService.getInstance().enterArea(11);
                break;
            }

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:{
                CharacterService.getInstance().enterArea(9);
                break;
            }

            case 6: {
                CharacterService.getInstance().enterArea(10);
                break;
            }
         }
         main.canvas.showLoading(new StringBuffer(String.valueOf(prefix)).append(AreaList.names[owner.mode]).append("...").toString());
   }
}
