package app.language;

import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen language picker. The selected name sits in the highlight bar, with up to two names
 * drawn above and below it in fading grey. Each scroll is animated over several paint calls, and
 * pollKeys drives those calls.
 */
public class LanguageMenu extends FullCanvas {

   public int highlightY = 0; // position of the menú, that move up or down
   public int itemSpacing = 0; // spaced between names of languages
   public int animStep = 0; // menú movement counter

   Font font; // font used
   int textX = 0; // text X coodernate
   int lineHeight = 0; // linea height of text
   int screenHeight = 0; // screen height
   int screenWidth = 0; 	  // screen width
   public boolean paused = false; // if it is paused

   /**
    * Static, so every instance shares it. It indexes lang, selectLabel and exitLabel, so it must
    * stay between 0 and lang.length - 1.
    */
   public static int selectedIndex = 0; // index of current language

   public int animCount = 0; // steps taken during a wrap-around

   public boolean movingDown = false; // flags for direction of movement across the menu
   public boolean movingUp = false;

   public boolean wrappingToLast = false; // flags when the menú wraps around to the other end
   public boolean wrappingToFirst = false;

   public final int noKey = 0; // value of the key nothing
   public final int leftSoftKey = -6; // keycode For the key left of the screen
   public final int rightSoftKey = -7; // ... and the keys on the right screen

   public final int[] upKeys; // keys to move up in the menú
   public final int[] downKeys; // keys we move down in the menú
   public final int[] confirmKeys;
   public final int[] exitKeys;

   public int lastKey = noKey; // last key pressed

   private static boolean initialized = false;

   /**
    * loadLanguage fills all 104 entries with readUTF, so each language file must hold at least 104
    * strings.
    */
   public static String[] langStrings = new String[104];
   /**
    * lang, selectLabel and exitLabel are indexed in parallel by selectedIndex. Their order must
    * match the cases in loadLanguage.
    */
   static String[] lang = {"English", "Fran\u00e7ais", "Italiano", "Deutsch", "Espa\u00f1ol"};
   static String[] selectLabel = {"Select", "S\u00e9lect.", "Selez.", "Auswa.", "Selec."};
   static String[] exitLabel = {"Exit", "Quitt.", "Uscire", "Verla.", "Salir"};
   static String[] langFiles = {"English _utf.txt", "French_utf.txt", "Italian_utf.txt", "German_utf.txt", "Spanish_utf.txt"};


   
    public LanguageMenu() {

      screenHeight = getHeight();     // get the height of the device scREEN
      screenWidth = getWidth();	// get the width of the device screen
      itemSpacing = 22;     // spacing between items in the menu
  	  // Example: a screen 208 pixels high puts the bar top at 94. Row selectedIndex is always
  	  // drawn at this y.
  	  highlightY = ( screenHeight / 2 ) - 10;	// place the menu at the center of the screen
      font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_LARGE); // create the font

      int maxLang = 0;
      // find the widest language name
      for (int i = 0; i < lang.length; i++) {
         if (font.stringWidth(lang[i]) > maxLang) {
            maxLang = font.stringWidth(lang[i]);
         }
      }

      // Centred on the widest name, so the bar fits every language. The bar is the widest name
      // plus 15 pixels each side. Example: width 176 and maxLang 60 give textX 58, a bar at x 43
      // and a bar width of 90.
      textX = ((screenWidth - maxLang)/2);    // we center the text
      lineHeight = font.getHeight();  // height of the linea

      // create the arrays of key codes - several keys are bound to each action
      upKeys = new int[] {getKeyCode(UP),KEY_NUM2};   // up keys in the menú -  joystick up or 2
      downKeys = new int[] {getKeyCode(DOWN), KEY_NUM8};  // down keys - joystick down or 8
      confirmKeys = new int[] {leftSoftKey, getKeyCode(FIRE), KEY_NUM5}; // left soft keys Fire or 5
      exitKeys = new int[] { rightSoftKey };  // right soft keys
      
	}


// draw the menu
    public void paint(Graphics g) {

        try {

            g.setFont(font);  // set the font

         // fill the background
		 g.setColor(0x000000);
         g.fillRect(0,0,screenWidth,screenHeight);

         // highlight label
		 g.setColor(0xffffff);
		 // A white rect with a black rect 1 pixel inside it, which leaves a 1-pixel white outline.
		 g.fillRoundRect(textX - 15, highlightY - 2,
						 screenWidth - 2 * (textX - 15), lineHeight + 2, 10, 10 );
         g.setColor(0x000000);
		 g.fillRoundRect(textX - 14, highlightY - 1,
						 screenWidth - 2 * (textX - 14), lineHeight, 10, 10 );

         // Each paint adds 4 to animStep. With itemSpacing 22 the list draws at steps 0, 4, 8 up
         // to 20, then commits at 24.
         if (movingUp) {

                // Clearing the flag here lets the idle block below draw the new selection in this
                // same paint.
                if (animStep >= itemSpacing) {
	        		animStep = 0;
                    movingUp = false;
                    selectedIndex = selectedIndex - 1;
                } else {

                	// Subtracting selectedIndex * itemSpacing puts the selected row at highlightY.
                	// Adding animStep slides the whole list down.
                	int shift = highlightY - ((selectedIndex)*itemSpacing) + animStep;
	        		for (int i = 0; i < lang.length; i++) {

	        			if (i == selectedIndex) {
							g.setColor(255 - 4 * animStep, 255 - 4 * animStep, 255 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -1) {
							g.setColor(167 + 4 * animStep, 167 + 4 * animStep, 167 + 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == 1) {
							g.setColor(167 - 4 * animStep, 167 - 4 * animStep, 167 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -2) {
							g.setColor(79 + 4 * animStep, 79 + 4 * animStep, 79 + 4 * animStep);
						} // end of if

	        			// At the last drawn step, 79 - 4 * 20 = -1, so the clamp keeps the colour
	        			// valid. The other shades stay between 87 and 247.
	        			if (i - selectedIndex == 2) {
                                int col;
	        				col = 79 - 4*animStep;
	        				if (col < 0) { col = 0; } // end of if
							g.setColor(col, col, col);
						} // end of if
	                     // draw the text
	        			if (Math.abs(i-selectedIndex) <= 2) {
	        				g.drawString(lang[i], screenWidth/2, shift + i*itemSpacing, Graphics.TOP|Graphics.HCENTER);
                        } // end of if
	        		} // end of for

	        		animStep = animStep + 4;
	        		
                }	// end of else
	        } // end of if

	   if (movingDown) {

                if (animStep >= itemSpacing) {
	        		animStep = 0;
                    movingDown = false;
                    selectedIndex = selectedIndex + 1;
                }


	        else {
                	int shift = highlightY - (selectedIndex)*itemSpacing - animStep;
	        		for (int i = 0; i < lang.length; i++) {

	        			if (i == selectedIndex) {
							g.setColor(255 - 4 * animStep, 255 - 4 * animStep, 255 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == 1) {
							g.setColor(167 + 4 * animStep, 167 + 4 * animStep, 167 + 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -1) {
							g.setColor(167 - 4 * animStep, 167 - 4 * animStep, 167 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == 2) {
							g.setColor(79 + 4 * animStep, 79 + 4 * animStep, 79 + 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -2) {
                                            int col = 79 - 4 * animStep;
	        				if (col < 0) { col = 0; } // end of if
							g.setColor(col, col, col);
						} // end of if

	                    
	        			if (Math.abs(i-selectedIndex) <= 2) {
	        				g.drawString(lang[i], screenWidth/2, shift + i*itemSpacing, Graphics.TOP|Graphics.HCENTER);
						}
	        		} // end of for

	        		animStep = animStep + 4;
                }	// end of else
	        } // end of if

		// Steps through every item, one at a time, until the last one is reached. animCount counts
		// the items passed, and animStep resets each time it reaches itemSpacing.
		if (wrappingToLast) {

                    // After lang.length - 1 items (4 with five languages), the index is set
                    // outright to the last item.
                    if (animCount >= (lang.length - 1)) {
	        		animCount = 0;
	        		animStep = 0;
                    wrappingToLast = false;
	        		selectedIndex = lang.length - 1;
                } else {

	        		if (animStep >= itemSpacing) {
	        			animStep = 0;
	        			selectedIndex = selectedIndex +1;
	        			animCount = animCount + 1;
	        		} // end of if

                	int shift = highlightY - (selectedIndex)*itemSpacing - animStep;
	        		for (int i = 0; i < lang.length; i++) {

	        			if (i == selectedIndex) {
							g.setColor(255 - 4 * animStep, 255 - 4 * animStep, 255 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -1) {
							g.setColor(167 + 4 * animStep, 167 + 4 * animStep, 167 + 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == 1) {
							g.setColor(167 - 4 * animStep, 167 - 4 * animStep, 167 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -2) {
							g.setColor(79 + 4 * animStep, 79 + 4 * animStep, 79 + 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == 2) {
                                            int col;
	        				col = 79 - 4*animStep;
	        				if (col < 0) { col = 0; } // end of if
							g.setColor(col, col, col);
						} // end of if

	                    
	        			if (Math.abs(i-selectedIndex) <= 2) {
	        				g.drawString(lang[i], screenWidth/2, shift + i*itemSpacing, Graphics.TOP|Graphics.HCENTER);
                        } // end of if
	        		} // end of for
	        		// 11 is half of itemSpacing, so each item takes two frames, drawn at steps 0
	        		// and 11. If itemSpacing changes, this value must change with it.
	        		animStep = animStep + 11;
                }	// end of else
	        } // end of if

	   if (wrappingToFirst) {

                if (animCount >= (lang.length - 1)) {
	        		animCount = 0;
	        		animStep = 0;
                    wrappingToFirst = false;
	        		selectedIndex = 0;
                } else {

	        		if (animStep >= itemSpacing) {
	        			animStep = 0;
	        			selectedIndex = selectedIndex -1;
	        			animCount = animCount + 1;
	        		} 

                	int shift = highlightY - (selectedIndex)*itemSpacing + animStep;
	        		for (int i = 0; i < lang.length; i++) {

	        			if (i == selectedIndex) {
							g.setColor(255 - 4 * animStep, 255 - 4 * animStep, 255 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == 1) {
							g.setColor(167 + 4 * animStep, 167 + 4 * animStep, 167 + 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -1) {
							g.setColor(167 - 4 * animStep, 167 - 4 * animStep, 167 - 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == 2) {
							g.setColor(79 + 4 * animStep, 79 + 4 * animStep, 79 + 4 * animStep);
						} // end of if

	        			if (i - selectedIndex == -2) {
                                            int col;
	        				col = 79 - 4*animStep;
	        				if (col < 0) { col = 0; } // end of if
							g.setColor(col, col, col);
						} // end of if

	                    
	        			if (Math.abs(i-selectedIndex) <= 2) {
	        				g.drawString(lang[i], screenWidth/2, shift + i*itemSpacing, Graphics.TOP|Graphics.HCENTER);
                        } // end of if
	        		} // end of for
	        		animStep = animStep + 11;
                }	// end of else
	        } // end of if


		// Idle frame. 0xa7 (167) and 0x4f (79) are the same shades the animations start from, so
		// nothing jumps when a scroll ends.
		if ((!movingDown) && (!movingUp) && (!wrappingToFirst) && (!wrappingToLast)) {

        int shift = highlightY - (selectedIndex)*itemSpacing;

			for (int i = 0; i < lang.length; i++) {

				if (i == selectedIndex) {
					g.setColor(0xffffff);
				} // end of if
				if (Math.abs(i - selectedIndex) == 1) {
					g.setColor(0xa7a7a7);
				} // end of if
				if (Math.abs(i - selectedIndex) == 2) {
					g.setColor(0x4f4f4f);
				} // end of if

				if (Math.abs(i-selectedIndex) <= 2) {
					g.drawString(lang[i], screenWidth/2, shift + i*itemSpacing, Graphics.TOP|Graphics.HCENTER);
				} // end of if
			} // end of for
		} // end of if


        //drawSoftKeys puts the soft labels at the bottom of the screen
        drawSoftKeys(g);


        // draw upper arrow
	    if (selectedIndex > 0) {
			g.setColor(0xffffff);
			g.drawLine(screenWidth/2 - 5, 10, screenWidth/2, 5);
			g.drawLine(screenWidth/2 - 5, 9, screenWidth/2, 4);
			g.drawLine(screenWidth/2 + 5, 10, screenWidth/2, 5);
			g.drawLine(screenWidth/2 + 5, 9, screenWidth/2, 4);
		} // end of if
 	
        // draw lower arrow
      	if (selectedIndex < lang.length - 1) {
			g.setColor(0xffffff);
			g.drawLine(screenWidth/2 - 5, screenHeight - 10, screenWidth/2, screenHeight - 5);
			g.drawLine(screenWidth/2 - 5, screenHeight - 11, screenWidth/2, screenHeight - 6);
			g.drawLine(screenWidth/2 + 5, screenHeight - 10, screenWidth/2, screenHeight - 5);
			g.drawLine(screenWidth/2 + 5, screenHeight - 11, screenWidth/2, screenHeight - 6);
		} // end of if
        
        
    }
    catch (Exception ex) {
        // Any exception leaves the frame partly drawn and is only printed.
        ex.printStackTrace();
    } // end of try-catch
    }
    
	   
	   
    public void drawSoftKeys(Graphics g) {
        g.setColor(0xffffff);
        // The soft labels switch language as soon as selectedIndex commits.
        g.drawString(selectLabel[selectedIndex], 1, screenHeight - 1, Graphics.BOTTOM|Graphics.LEFT);
        g.drawString(exitLabel[selectedIndex], screenWidth - 1, screenHeight - 1, Graphics.BOTTOM|Graphics.RIGHT);
    }
    
    
	 
	// function that controls the keys we selected
	public int pollKeys(){
        
		int action;

		// while hidden, do nothing
		if (paused) {
			// Hidden: no repaint is requested, so any animation freezes.
			return 0;
		}

		// if we still scrolling through the menu, ignore the input
		if ((!movingDown) && (!movingUp) && (!wrappingToFirst) && (!wrappingToLast)) {

			action = mapKey();

			// If 0 - no command
			if (action == 0) {
				requestRepaint();
                return 0;
            }
			// If 1 - select language
            if (action == 1) {
				loadLanguage(selectedIndex);
				return 1;
			}
			
			// If 2 - quit
            if (action == 2) {
                return 2;
			}
			
			// Any other code from mapKey is treated as quit.
			System.out.println("Error polling language keys - quiting");
			return 2;

			} else {
				requestRepaint();
				return 0;
			}
    } // end of pollKeys()
	
	
	
	// Based on the last key pressed, return a command to pollKeys()
	public int mapKey() {
    	if ((!movingDown) && (!movingUp)  && (!wrappingToLast) && (!wrappingToFirst)) {
			if (lastKey == noKey) {
                return 0;
			}
            // scroll up through menu
            for (int i = 0; i < upKeys.length; i++) {
				if (upKeys[i] == lastKey) {
					// If we're not at the top, move up...
                                if (selectedIndex > 0) {
						movingUp = true;
						} else {
							// else, enter wrap-around mode.
							wrappingToLast = true;
                    } // end of else

                    // Consuming the key means one press moves the selection by only one step.
                    lastKey = noKey;
                    return 0;
				}
			}
			// scroll down through menu
            for (int i = 0; i < downKeys.length; i++) {
				if (downKeys[i] == lastKey) {
					// If we're not at the bottom, move down...
					if (selectedIndex < lang.length - 1) {
						movingDown = true;
						} else {
							// else, enter wrap-around mode.
							wrappingToFirst = true;
                    } // end of else

                    lastKey = noKey;
                    return 0;
				}
			}
			
            // action selection
			for (int i = 0; i < confirmKeys.length; i++) {
				if (confirmKeys[i] == lastKey) {
                    return 1;
				}
			}
			
            // exit action
            for (int i = 0; i < exitKeys.length; i++) {
				if (exitKeys[i] == lastKey) {
                    return 2;
				}
			} // end of for

            return 0;

            } // end of if

        // While animating, lastKey is left alone, so a key pressed during a scroll is handled once
        // the scroll ends.
        return 0;

	} // end of mapKey()
	
	
	
	/**
	 * Only the most recent key is kept until the next poll.
	 */
	public void keyPressed(int keyCode) {
		lastKey = keyCode;
	}
	
	public void requestRepaint() {
            repaint();   // repaint the screen
	}
	
	public void hideNotify() {
			paused = true;
	}
	
	public void showNotify() {
			paused = false;
	}
	   
	/**
	 * Index 0 to 4 picks a file, and any other index falls back to English.
	 */
	public void loadLanguage(int index) {
         
		    String fn; // file name
		    switch (index) {
		       case 0:
				fn = "/English _utf.txt";
				break;
				
				case 1:
				fn = "/French_utf.txt";
				break;
				
				case 2:
				fn = "/Italian_utf.txt";
				break;
				
				case 3:
				fn = "/German_utf.txt";
				break;

				case 4:
				fn = "/Spanish_utf.txt";
				break;
							
				default:
				fn = "/English _utf.txt";
			} // end of switch
               
          
		try {
			InputStream is = this.getClass().getResourceAsStream(fn);
         
         DataInputStream dis = new DataInputStream(is);
               // readUTF reads a 2-byte length followed by modified UTF-8. If the file is missing
               // or too short, the message is printed, and entries not yet read keep their
               // previous contents.
               for (int i=0; i < langStrings.length; i++) { langStrings[i] = dis.readUTF(); }
         
               System.gc();
               is.close();
               System.gc();
		} catch (Exception e) {
			// loading error
			System.out.println("Error loading language: " + e.toString());
		}
	} // end of loadLanguage(int index)



	
	} // end of class LanguageMenu
