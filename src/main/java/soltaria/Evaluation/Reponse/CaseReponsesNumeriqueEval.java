package soltaria.Evaluation.Reponse;

import soltaria.Composant.DoubleGradientPanel;
import soltaria.Creation.Dialogue;
import soltaria.Evaluation.FenetreEvaluation;
import soltaria.Evaluation.StructureEval;
import soltaria.General;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 
 * Gère la saisie d'un réponse numérique dans l'interface d'évaluation
 *
 *
 */
public class CaseReponsesNumeriqueEval extends DoubleGradientPanel {
	
	private static final long serialVersionUID = 42L;
	/**
	 * StructureEval
	 */
	private StructureEval laStructureEval = null;
	/**
	 * ReponsesGraphiqueEval
	 */
	private ReponsesGraphiqueEval lesReponsesGraphiqueEval = null;
	/**
	 * FenetreEvaluation
	 */
	private FenetreEvaluation laFenetreEvaluation = null;
	/**
	 * idDescripteurs
	 */
	private int idDes = -1;
	/**
	 * Minimum à comprendre (peut-être null)
	 */
	private Integer min = null;
	/**
	 * Maximum à comprendre (peut-être null)
	 */
	private Integer max = null;
	/**
	 * GroupLayout
	 */
	private GroupLayout Layout = null;
	/**
	 * Texte explicatif
	 */
	private JLabel leLabel = null;
	/**
	 * Zone de texte de saisi
	 */
	private JIntegerField leTextField = null;
	/**
	 * Clicde la souris sur la zone de texte
	 */
	private MouseListenerTextField mltf = null;
	/**
	 * Focus de la zone de texte
	 */
	private FocusListenerTextField fltf = null;
	/**
	 * Texte si l'on clic sur la zone
	 */
	private String textEntrer = null;
	/**
	 * Texte si l'on clic sur la zone
	 */
	private String textEt = null;
	/**
	 * Texte si pas de minimum maximum
	 */
	private String textMiss = null;
	/**
	 * Erreur, entrez une valeur
	 */
	private Dialogue unDialogueNumErreur = null;
	/**
	 * Erreur, entrez une valeur
	 */
	private String textEntrerErreur = null;
	/**
	 * Erreur, entrez une valeur
	 */
	private String titreEntrerErreur = null;
	/**
	 * Utilisation du minimum
	 */
	private String useMin = null;
	/**
	 * Utilisation du maximum
	 */
	private String useMax = null;
	/**
	 * Le constructeur
	 * @param id id du descripteur
	 * @param f StructureEval
	 * @param t ReponsesGraphiqueEval
	 * @param min peut-être null
	 * @param max peut-être null
	 * @param laFE parent
	 */
	public CaseReponsesNumeriqueEval(int id,
									 StructureEval f,
									 ReponsesGraphiqueEval t,
									 Integer min,
									 Integer max,
									 FenetreEvaluation laFE) {
		super(General.couleurBordureCase, 18, General.grisWin);
		this.min = min;
		this.max = max;
		this.laStructureEval = f;
		this.lesReponsesGraphiqueEval = t;
		idDes = id;
		laFenetreEvaluation = laFE;
		// The language strings must be set before construction(), which builds the label and
		// dialog text from them.
		initLangue();
		construction();
		// The layout is built after construction() because it refers to leLabel and leTextField,
		// which are null before then.
		Layout = new GroupLayout(this);
		Layout.setHorizontalGroup(Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									    .addGroup(Layout.createSequentialGroup()
									    				.addGroup(Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									    								.addGroup(Layout.createSequentialGroup()
																			    		.addGap(25,25,25)
																			    		.addComponent(leLabel,-2,-2,Short.MAX_VALUE)
																			    		.addGap(25,25,25))
																	    		.addGroup(Layout.createSequentialGroup()
																			    		.addGap(25,25,Short.MAX_VALUE)
																			    		.addComponent(leTextField,-2,100,100)
																			    		.addGap(25,25,Short.MAX_VALUE))))
									   );
		Layout.setVerticalGroup(Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									  .addGroup(Layout.createSequentialGroup()
									  				  .addGap(12,12,12)
									  				  .addComponent(leLabel)
									  				  .addGap(5,5,5)
									  				  .addComponent(leTextField,-2,22,-2)
											  		  .addGap(12,12,12))
									 );
		this.setLayout(Layout);
	}
	/**
	 * Initialisation de la langue d'affichage
	 */
	private void initLangue() {
		// Only the values 1 to 4 set the texts. Any other value keeps the strings from the
		// previous call.
		int langue = laStructureEval.getLangue();
		if(langue == 1) {
			textEntrer = "Introduisez une valeur comprise entre ";
			textEt = " et ";
			textMiss	= "<valeur manquante>";
			textEntrerErreur = "La valeur doit être comprise entre :";
			titreEntrerErreur = "Attention";
		}
		else if(langue == 2) {
			textEntrer = "Introduce value between ";
			textEt = " and ";
			textMiss	= "<missing value>";
			textEntrerErreur = "The value must be between :";
			titreEntrerErreur = "Warning";
		}
		else if(langue == 3) {
			textEntrer = "Führen Sie Werte ein zwischen ";
			textEt = " und ";
			textMiss	= "<fehlender Wert>";
			textEntrerErreur = "Der Wert muss gelegen werden zwischen :";
			titreEntrerErreur = "Warnung";
		}
		else if(langue == 4) {
			textEntrer = "Introdurte valori compresi tra ";
			textEt = " e ";
			textMiss	= "<valore mancante>";
			textEntrerErreur = "Il valore deve essere compreso tra :";
			titreEntrerErreur = "Avvertimento";
		}
	}
	/**
	 * construction
	 */
	private void construction() {
		// A missing bound is shown with the textMiss placeholder, for example "between 5 and
		// <missing value>".
		if(min != null) {
			useMin = Integer.toString(min.intValue());
		}
		else {
			useMin = textMiss;
		}
		if(max != null) {
			useMax = Integer.toString(max.intValue());
		}
		else {
			useMax = textMiss;
		}
		// The error dialog is built once here. setLangue() updates its text rather than making a
		// new one.
		unDialogueNumErreur = new Dialogue(textEntrerErreur + useMin + textEt + useMax,titreEntrerErreur,laFenetreEvaluation,laStructureEval.getLangue(),null,3,2,-1);
		leTextField = new JIntegerField();
		leTextField.setBackground(General.grisWin);
		leTextField.setBorder(BorderFactory.createLineBorder(General.colorPanelTitre));
		leTextField.setSize(new Dimension(100,22));
		leTextField.setHorizontalAlignment(JTextField.CENTER);
		leTextField.setFocusable(false);
		mltf = new MouseListenerTextField();
		leTextField.addMouseListener(mltf);
		fltf = new FocusListenerTextField(this);
		leTextField.addFocusListener(fltf);
		leLabel = new JLabel(textEntrer + useMin + textEt + useMax);
		leLabel.setHorizontalAlignment(JLabel.CENTER);
		
	}
	/**
	 * Initialisation de la langue d'affichage
	 */
	public void setLangue() {
		// This rebuilds the same label and dialog texts as construction() in the current language,
		// without recreating any component.
		initLangue();
		if(min != null) {
			useMin = Integer.toString(min.intValue());
		}
		else {
			useMin = textMiss;
		}
		if(max != null) {
			useMax = Integer.toString(max.intValue());
		}
		else {
			useMax = textMiss;
		}
		unDialogueNumErreur.setLangue(textEntrerErreur + useMin + textEt + useMax, titreEntrerErreur,laStructureEval.getLangue());
		leLabel.setText(textEntrer + useMin + textEt + useMax);
	}
	/**
	 * Edition du champ numérique de saisie dans les StructureEval
	 */
	private void editTextField() {
		// The previous stored value is kept so a rejected entry can be reverted.
		Integer oldNum = laStructureEval.getAttributNum(idDes);
		boolean fini = false;
		Integer num = null;
		boolean faire = false;
		// Clearing the field is always accepted and stores null, even when bounds exist.
		if(leTextField.getText().equals("")) {
			num = null;
			fini = true;
			faire = true;
		}
		else {
			try {
				// The document filter keeps only digits, so the text is never negative. A digit
				// string past Integer.MAX_VALUE, such as "3000000000", fails here and shows the
				// range dialog.
				num = Integer.valueOf(leTextField.getText());
			}
			catch(NumberFormatException nfe) {
				unDialogueNumErreur.setVisible(true);	
				// The field is restored to the last stored value so it never shows a rejected
				// entry.
				if(oldNum == null) {
					leTextField.setText("");
				}
				else {
					leTextField.setText(oldNum.toString());		
				}
				fini = true;
				faire = false;
			}			
		}
		// A non-empty entry is stored only when both bounds are set and the value lies within
		// them, inclusive. If min or max is null, faire stays false and a typed number is never
		// saved.
		if(!fini) {
			if(min != null && max != null) {
				if(num.intValue() < min.intValue() || num.intValue() > max.intValue()) {
					unDialogueNumErreur.setVisible(true);
					if(oldNum == null) {
						leTextField.setText("");
					}
					else {
						leTextField.setText(oldNum.toString());		
					}
					faire = false;					
				}
				else {
					faire = true;
				}
			}
			else {
				unDialogueNumErreur.setVisible(true);
				if(oldNum == null) {
					leTextField.setText("");
				}
				else {
					leTextField.setText(oldNum.toString());
				}
				faire = false;				
			}
		}
		if(faire == true) {
			laStructureEval.setAttributNum(idDes,num);
			lesReponsesGraphiqueEval.performAll(idDes);
		}
		// Focus is switched off again after each edit, so only a mouse press makes the field
		// editable next time.
		leTextField.setFocusable(false);
	}
	/**
	 * Réaffiche dans le champ de saisie la valeur enregistrée dans les StructureEval
	 */
	public void recreation() {
		// This shows the stored value, or an empty field when it is null. It does not check min or
		// max.
		Integer oldNum = laStructureEval.getAttributNum(idDes);
		if(oldNum == null) {
			leTextField.setText("");
		}
		else {
			leTextField.setText(oldNum.toString());		
		}	
	}
	/**
	 * Le textField a subit un clic de souris, il change d'aspect. On ne peut le modifier que si l'on a le focus, donc on s'occupe de ça. 
	 */
	private class MouseListenerTextField implements MouseListener {
		/**
		 * Le constructeur.
		 */
		public MouseListenerTextField() {}
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {
			// The field is created non-focusable. Pressing the mouse is what allows it to take
			// focus and be edited.
			leTextField.setFocusable(true);
			leTextField.requestFocus();
		}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}		
	}
	/**
	 * Le textField a le Focus, donc on change de couleur. A la perte du focus, on fait aussi une tentative de transfert de la valeur à StructureEval si elle est valide. Dans le cas contraire, on met un dialogue d'erreur.
	 */
	private class FocusListenerTextField implements FocusListener {
		/**
		 * This keeps a reference to the enclosing panel so focusLost can call editTextField.
		 */
		CaseReponsesNumeriqueEval moi = null;
		public FocusListenerTextField(CaseReponsesNumeriqueEval m) {
			moi = m;
		}
		public void focusGained(FocusEvent e) {
			leTextField.setBackground(General.colorPanelsVide);
		}
		public void focusLost(FocusEvent e) {
			// Losing focus is the only path that validates and stores the entry. Enter, Tab and
			// clicking elsewhere all lead here.
			moi.editTextField();
			leTextField.setBackground(General.grisWin);
		}		
	}	
	
	/**
	 * Gestionnaire de text
	 */
   private class IntegerCaseDocument extends PlainDocument {
    	private static final long serialVersionUID = 42L;
    	/**
    	 * insertString (Permet de ne supporter que les integer dans l'aire textuelle).
    	 * @param offs <code>int</code>
    	 * @param str <code>java.lang.String</code> Le texte à insérer.
    	 * @param attr <code>javax.swing.text.AttributeSet</code> Le set dans lequel est ajouter le string.
    	 * @exception <code>javax.swing.text.BadLocationException</code>
    	 */
	    public void insertString(int offs,
	                     		 String str,
	                     		 AttributeSet attr) 
	    				 throws BadLocationException {
	          // Returning early on null leaves the document unchanged.
	          if(str == null) {
	               return;
	          }
	          // Every character that is not 0 to 9 is dropped, including '-', '+' and spaces.
	          // Pasting "-12a3" inserts "123". If nothing is left, an empty string is inserted.
	          char[] chars = str.toCharArray();
	          String tempo = "";
	          for(int i = 0; i < chars.length; i++) {
	        	    switch(chars[i]) {
	        	    	case '0' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '1' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '2' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '3' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '4' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '5' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '6' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '7' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '8' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	case '9' :
	        	    		tempo = tempo + chars[i];
	        	    		break;
	        	    	default :
	        	    		tempo = tempo + "";
	        	    		break;
	        	    }
	          }
	          super.insertString(offs, tempo, attr);
	    }
    }

    /**
     * JTextField qui gère le document et le clavier.
     */
    private class JIntegerField extends JTextField implements KeyListener {
    	private static final long serialVersionUID = 42L;
    	/**
    	 * Le constructeur.
    	 */
    	public JIntegerField() {
    		super();
    		this.addKeyListener(this);
    	}
    	/**
    	 * createDefaultModel.
    	 * @return <code>javax.swing.text.Document</code>
    	 */
        protected Document createDefaultModel() {
            // The field uses the digit-only document, so every insert goes through that filter.
            return new IntegerCaseDocument();
        }
        /**
         * getReal.
         * @return <code>double</code>
         */
        public double getReal(){ 
        	// This throws NumberFormatException on empty text.
        	return new Double(this.getText()).doubleValue();
        }
        /**
         * setReal.
         * @param valeur <code>double</code>
         */
        public void setReal(double valeur) { 
        	// The text is formatted as a double, for example "3.0". The digit filter drops the
        	// '.', so setReal(3) shows "30".
        	this.setText(valeur+""); 
        }
	    /**
	     * keyPressed
	     * @param evt 
	     */
        public void keyPressed(KeyEvent evt) {	 
			// Enter moves focus away, which fires focusLost and so validates and stores the value.
			if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
				this.transferFocus();
			}
		}
	    /**
	     * keyReleased
	     * @param evt 
	     */
		public void keyReleased(KeyEvent evt) {}
	    /**
	     * keyTyped
	     * @param evt 
	     */
		public void keyTyped(KeyEvent evt) {}
	}
	
	
}
