package soltaria.Creation;
import java.io.File;
import java.util.Vector;
import javax.swing.ImageIcon;

public class Structure
{

	/**
	 * Starts true; adding or removing a file through OptionFichTemp sets it to false. Flushing
	 * that list leaves it unchanged.
	 */
	private Boolean saved=true;

	
	/**
	 * Difficulty scale for one mode. Mode m (0 to 4) has m+3 levels, indexed 0 to m+2, and -1
	 * means "no level". The icon getters map each index onto seven badge images so that the lowest
	 * level always uses badge 1 and the highest always uses badge 7.
	 */
	private class ModeDifficil{
			private int mode=0;
			private int nbAllDiff=0;
			private Vector<String> customTextFr = null;
			private Vector<String> customTextEn = null;
			private Vector<String> customTextDs = null;
			private Vector<String> customTextIt = null;
			
			private Vector<String> customTextTempFr = null;
			private Vector<String> customTextTempEn = null;
			private Vector<String> customTextTempDs = null;
			private Vector<String> customTextTempIt = null;

			
			private final ImageIcon pastilleVideVide= new javax.swing.ImageIcon(getClass().getResource("/Icon/pastilleVideVide.gif"));
			private final ImageIcon pastille1Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Vide.gif"));
			private final ImageIcon pastille2Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Vide.gif"));
			private final ImageIcon pastille3Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Vide.gif"));
			private final ImageIcon pastille4Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Vide.gif"));
			private final ImageIcon pastille5Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Vide.gif"));
			private final ImageIcon pastille6Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Vide.gif"));
			private final ImageIcon pastille7Vide=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Vide.gif"));
			
			private final ImageIcon pastillePlusVide= new javax.swing.ImageIcon(getClass().getResource("/Icon/plusValide.gif"));
			private final ImageIcon pastille1Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Plus.gif"));
			private final ImageIcon pastille2Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Plus.gif"));
			private final ImageIcon pastille3Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Plus.gif"));
			private final ImageIcon pastille4Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Plus.gif"));
			private final ImageIcon pastille5Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Plus.gif"));
			private final ImageIcon pastille6Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Plus.gif"));
			private final ImageIcon pastille7Plus=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Plus.gif"));
			
			private final ImageIcon pastilleMoinsVide= new javax.swing.ImageIcon(getClass().getResource("/Icon/moins.gif"));
			private final ImageIcon pastille1Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Moins.gif"));
			private final ImageIcon pastille2Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Moins.gif"));
			private final ImageIcon pastille3Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Moins.gif"));
			private final ImageIcon pastille4Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Moins.gif"));
			private final ImageIcon pastille5Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Moins.gif"));
			private final ImageIcon pastille6Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Moins.gif"));
			private final ImageIcon pastille7Moins=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Moins.gif"));
			
			private final ImageIcon pastilleVideCheck= new javax.swing.ImageIcon(getClass().getResource("/Icon/pastilleVideCheck.gif"));
			private final ImageIcon pastille1Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille1Check.gif"));
			private final ImageIcon pastille2Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille2Check.gif"));
			private final ImageIcon pastille3Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille3Check.gif"));
			private final ImageIcon pastille4Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille4Check.gif"));
			private final ImageIcon pastille5Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille5Check.gif"));
			private final ImageIcon pastille6Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille6Check.gif"));
			private final ImageIcon pastille7Check=new javax.swing.ImageIcon(getClass().getResource("/Icon/pastille7Check.gif"));
		

			public ModeDifficil(int m){
				mode=m;
				nbAllDiff=0;
			}
			
	
			
			/**
			 * Converts a level index from the current mode's scale to the scale of mod. Both ends
			 * are kept, and the result is rounded half up: round((mod+2)*dif/(mode+2)). For
			 * example, mode=4 to mod=0 maps dif=3 to 2*3/6=1.0, giving 1. Going from mode=2 to
			 * mod=4, dif=1 gives 6/4=1.5, which rounds to 2. Equal modes and -1 are returned
			 * unchanged.
			 */
			public int dif2Mode(int dif, int mod){
				if(mode==mod){
					return dif;
				}
				// -1 means "no level" and must not be scaled.
				if(dif==-1){
					return dif;
				}
				return new Double(Math.floor(((new Double(mod+3-1).doubleValue())*(new Double(dif).doubleValue()))/(new Double(mode+3-1).doubleValue())+0.5)).intValue();
			}
			
		   // lan: 1 = French, 2 = English, 3 = German, 4 = Italian
		   public String difText(int dif, int lan, int mod, boolean def){
				// Valid indices for mode mod run from 0 to mod+2. Anything else gives null.
				if (dif<0 || dif > mod + 2) {
					return null;
				}
				else{
					boolean defaut=false;
					Vector customTextUse=new Vector(0, 1);
					if(def){
						defaut=true;
					}
					else if(customTextTempFr==null){
						if(customTextFr==null){
							defaut=true;
						}
						else if(customTextFr.size()!=mod+3){
							defaut=true;
						}
						else{
							if(lan==1){customTextUse=customTextFr;}
							else if(lan==2){customTextUse=customTextEn;}
							else if(lan==3){customTextUse=customTextDs;}
							else if(lan==4){customTextUse=customTextIt;}
						}
					}
					else{
						if(customTextTempFr.size()!=mod+3){
							defaut=true;
						}
						else{
							if(lan==1){customTextUse=customTextTempFr;}
							else if(lan==2){customTextUse=customTextTempEn;}
							else if(lan==3){customTextUse=customTextTempDs;}
							else if(lan==4){customTextUse=customTextTempIt;}
						}
					}
					if(defaut){
						boolean moy=false;
						boolean isMoy=false;
						// When mod+3 is odd (mod even), there is a middle level at index
						// (mod+2)/2, and it gets the "medium" label. For example, mod=2 gives 5
						// levels with the middle at 2.
						double paire = new Double(mod+3)/2;
						int entier = new Double(Math.floor(paire)).intValue();
						if (paire - entier > 0) {
							moy = true;
							if (dif == (mod+2)/2) {
								isMoy = true;
							}
						}		
						if(lan==1){
							if(dif==0){
								return "Difficulté minimum";
							}
							else if(dif==mod+2){
								return "Difficulté maximum";
							}
							else if(isMoy){
								return "Difficulté moyenne";
							}
							else{
								// With a middle level, indices above it move down by one so
								// numbering skips the medium label. For mod=2 the labels are: 0
								// minimum, 1 one, 2 medium, 3 two, 4 maximum. For mod=1 (4 levels)
								// there is no middle, so the labels are: 0 minimum, 1 one, 2 two,
								// 3 maximum.
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="un"; break;
									case 2:	num="deux"; break;
									case 3:	num="trois"; break;
									case 4:	num="quatre"; break;
									case 5:	num="cinq"; break;
									case 6:	num="six"; break;
									case 7:	num="sept"; break;
								}
								// Only numbers 1 to 7 have words; any other value gives null.
								if(num==null){
									return null;
								}
								else{
									return "Difficulté numéro "+num;
								}
							}
						}
						else if(lan==2){
							if(dif==0){
								return "Minimum difficulty";
							}
							else if(dif==mod+2){
								return "Maximum difficulty";
							}
							else if(isMoy){
								return "Medium difficulty";
							}
							else{
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="one"; break;
									case 2:	num="two"; break;
									case 3:	num="three"; break;
									case 4:	num="four"; break;
									case 5:	num="five"; break;
									case 6:	num="six"; break;
									case 7:	num="seven"; break;
								}
								if(num==null){
									return null;
								}
								else{
									return "Difficulty number "+num;
								}
							}
						}
						else if(lan==3){
							if(dif==0){
								return "Minimale Schwierigkeit";
							}
							else if(dif==mod+2){
								return "Maximale Schwierigkeit";
							}
							else if(isMoy){
								return "Mittlere Schwierigkeit";
							}
							else{
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="ein"; break;
									case 2:	num="zwei"; break;
									case 3:	num="drei"; break;
									case 4:	num="vier"; break;
									case 5:	num="fünf"; break;
									case 6:	num="sechs"; break;
									case 7:	num="sieben"; break;
								}
								if(num==null){
									return null;
								}
								else{
									return "Schwierigkeit Nr. "+num;
								}
							}
						}
						else if(lan==4){
							if(dif==0){
								return "Difficoltà minima";
							}
							else if(dif==mod+2){
								return "Difficoltà massima";
							}
							else if(isMoy){
								return "Difficoltà media";
							}
							else{
								if(moy && dif > (mod+2)/2)	dif=dif-1;
								String num=null;
								switch(dif){
									case 1:	num="uno"; break;
									case 2:	num="duo"; break;
									case 3:	num="tre"; break;
									case 4:	num="quattro"; break;
									case 5:	num="cinque"; break;
									case 6:	num="sei"; break;
									case 7:	num="sette"; break;
								}
								if(num==null){
									return null;
								}
								else{
									return "Difficoltà numero "+num;
								}
							}

						}
						else{
							return null;
						}
					}
					else{
						// dif is already known to lie in 0..mod+2, and the list size was checked
						// to be mod+3.
						return (String)customTextUse.elementAt(dif);
					}

				}
			}
			
			
			/**
			 * Temporary texts are read by difText before the saved ones. setMode clears them when
			 * their size no longer matches.
			 */
			public void setCustomTextTemp(Vector<String> ctF,Vector<String>ctE,Vector<String>ctD,Vector<String>ctI){
				customTextTempFr=ctF;
				customTextTempEn=ctE;
				customTextTempDs=ctD;
				customTextTempIt=ctI;
			}
			
			public void setCustomText(Vector<String> ctF,Vector<String>ctE,Vector<String>ctD,Vector<String>ctI){
				customTextFr=ctF;
				customTextEn=ctE;
				customTextDs=ctD;
				customTextIt=ctI;
			}
			
			/**
			 * Modes outside 0 to 4 are ignored and leave the current mode unchanged.
			 */
			public void setMode(int mod){
				if(mod>=0 && mod<=4){
					boolean faire=false;
					if(	customTextTempFr==null && customTextFr==null){
						;
					}
					else if(	customTextTempFr==null && customTextFr!=null	){
						if(mod+3!=customTextFr.size()){
							faire=true;
						}
					}
					else{
						// Temporary texts sized for another mode are dropped, so difText falls
						// back to the saved or built-in labels. The saved texts are never cleared
						// here.
						if(mod+3!=customTextTempFr.size()){
							faire=true;
						}
					}
					if(faire){
						customTextTempFr=null;
						customTextTempEn=null;
						customTextTempDs=null;
						customTextTempIt=null;
					}
					mode=mod;
				}
			}
			
			public int getMode(){
				return mode;
			}
			
			/**
			 * Takes the mode as an argument, unlike the other icon getters, which use the current
			 * mode. Indices above the mode's range and unknown modes give the empty badge.
			 */
			public ImageIcon getIconVide(int dif, int mod){
				if(dif==-1){
					return pastilleVideVide;
				}
				// Each case spreads its mod+3 levels across badges 1 to 7. For example, mode 0
				// uses badges 1, 4 and 7, and mode 4 uses all seven.
				switch (mod) {
					case 0:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille4Vide;}
						else if(dif==2){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 1:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille4Vide;}
						else if(dif==2){return pastille6Vide;}
						else if(dif==3){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 2:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille2Vide;}
						else if(dif==2){return pastille4Vide;}
						else if(dif==3){return pastille6Vide;}
						else if(dif==4){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 3:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille2Vide;}
						else if(dif==2){return pastille3Vide;}
						else if(dif==3){return pastille5Vide;}
						else if(dif==4){return pastille6Vide;}
						else if(dif==5){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					case 4:{
						if(dif==0){return pastille1Vide;}
						else if(dif==1){return pastille2Vide;}
						else if(dif==2){return pastille3Vide;}
						else if(dif==3){return pastille4Vide;}
						else if(dif==4){return pastille5Vide;}
						else if(dif==5){return pastille6Vide;}
						else if(dif==6){return pastille7Vide;}
						else{return pastilleVideVide;}
					}
					default:{
						return pastilleVideVide;
					}
				}		
				
			}
			
			
			
			/**
			 * Uses the same level-to-badge table as getIconVide, read with the current mode.
			 */
			public ImageIcon getIconPlus(int dif){
				if(dif==-1){
					return pastillePlusVide;
				}
				switch (mode) {
					case 0:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille4Plus;}
						else if(dif==2){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 1:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille4Plus;}
						else if(dif==2){return pastille6Plus;}
						else if(dif==3){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 2:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille2Plus;}
						else if(dif==2){return pastille4Plus;}
						else if(dif==3){return pastille6Plus;}
						else if(dif==4){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 3:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille2Plus;}
						else if(dif==2){return pastille3Plus;}
						else if(dif==3){return pastille5Plus;}
						else if(dif==4){return pastille6Plus;}
						else if(dif==5){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					case 4:{
						if(dif==0){return pastille1Plus;}
						else if(dif==1){return pastille2Plus;}
						else if(dif==2){return pastille3Plus;}
						else if(dif==3){return pastille4Plus;}
						else if(dif==4){return pastille5Plus;}
						else if(dif==5){return pastille6Plus;}
						else if(dif==6){return pastille7Plus;}
						else{return pastillePlusVide;}
					}
					default:{return pastillePlusVide;}
				}		
				
			}
			/**
			 * Uses the same level-to-badge table as getIconVide, read with the current mode.
			 */
			public ImageIcon getIconMoins(int dif){
				if(dif==-1){
					return pastilleMoinsVide;
				}
				switch (mode) {
					case 0:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille4Moins;}
						else if(dif==2){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 1:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille4Moins;}
						else if(dif==2){return pastille6Moins;}
						else if(dif==3){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 2:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille2Moins;}
						else if(dif==2){return pastille4Moins;}
						else if(dif==3){return pastille6Moins;}
						else if(dif==4){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 3:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille2Moins;}
						else if(dif==2){return pastille3Moins;}
						else if(dif==3){return pastille5Moins;}
						else if(dif==4){return pastille6Moins;}
						else if(dif==5){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					case 4:{
						if(dif==0){return pastille1Moins;}
						else if(dif==1){return pastille2Moins;}
						else if(dif==2){return pastille3Moins;}
						else if(dif==3){return pastille4Moins;}
						else if(dif==4){return pastille5Moins;}
						else if(dif==5){return pastille6Moins;}
						else if(dif==6){return pastille7Moins;}
						else{return pastilleMoinsVide;}
					}
					default:{return pastilleMoinsVide;}
				}		
				
			}
			/**
			 * Uses the same level-to-badge table as getIconVide, read with the current mode.
			 */
			public ImageIcon getIconCheck(int dif){
				if(dif==-1){
					return pastilleVideCheck;
				}
				switch (mode) {
					case 0:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille4Check;}
						else if(dif==2){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 1:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille4Check;}
						else if(dif==2){return pastille6Check;}
						else if(dif==3){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 2:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille2Check;}
						else if(dif==2){return pastille4Check;}
						else if(dif==3){return pastille6Check;}
						else if(dif==4){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 3:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille2Check;}
						else if(dif==2){return pastille3Check;}
						else if(dif==3){return pastille5Check;}
						else if(dif==4){return pastille6Check;}
						else if(dif==5){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					case 4:{
						if(dif==0){return pastille1Check;}
						else if(dif==1){return pastille2Check;}
						else if(dif==2){return pastille3Check;}
						else if(dif==3){return pastille4Check;}
						else if(dif==4){return pastille5Check;}
						else if(dif==5){return pastille6Check;}
						else if(dif==6){return pastille7Check;}
						else{return pastilleVideCheck;}
					}
					default:{return pastilleVideCheck;}
				}		
			}	
			/**
			 * Plain counter with no bounds. A decrement without a matching increment makes it
			 * negative.
			 */
			public void incNbDiff(){
				nbAllDiff++;
			}
			public void decNbDiff(){
				nbAllDiff--;
			}
			public int getNbDiff(){
				return nbAllDiff;
			}
	}
	
	
	/**
	 * Ordered list of names. Duplicates are allowed, and lookups use exact, case-sensitive equals.
	 */
	public class OptionFichGeneral{
		private Vector<String> liste=null;
		public OptionFichGeneral(){
			liste=new Vector<String>(0, 1);
		}
		public void flush(){
			liste.clear();
		}
		
		public void addFich(String vid){
			liste.addElement(vid);
		}
		
		public boolean isFich(String vid){
			// A null argument never matches, because equals(null) is false. A null element in the
			// list would throw here.
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).equals(vid)){
					return true;
				}
			}
			return false;
		}
		
		public int getNbFich(){
			return liste.size();
		}
		
		public String getFichAt(int at){
			// Out-of-range indices return null instead of throwing.
			if(at>=0 && at<liste.size()){
				return liste.elementAt(at);
			}
			else{
				return null;
			}
		}
		
		/**
		 * Unlike getFichAt, an out-of-range index throws ArrayIndexOutOfBoundsException.
		 */
		public void removeFichAt(int at){
			liste.removeElementAt(at);		
		}
		/**
		 * Removes only the first match. Later duplicates stay in the list.
		 */
		public void removeFich(String vid){
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).equals(vid)){
					liste.removeElementAt(I);
					return;
				}
			}
		}
	}

	/**
	 * List of files keyed by file name only. Two files in different folders with the same name are
	 * treated as one by isFich, getFich and removeFich. Changes made through add and remove set
	 * the outer saved flag to false.
	 */
	public class OptionFichTemp{
		private Vector<File> liste=null;
		public OptionFichTemp(){
			liste=new Vector<File>(0, 1);
		}
		/**
		 * Does not touch saved, so clearing the list does not count as an unsaved change.
		 */
		public void flush(){
			liste.clear();
		}
		
		public void addFich(File vid){
			liste.addElement(vid);
			saved=false;
		}
		
		public boolean isFich(String vid){
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).getName().equals(vid)){
					return true;
				}
			}
			return false;
		}
		
		public int getNbFich(){
			return liste.size();
		}
		
		public File getFichAt(int at){
			if(at>=0 && at<liste.size()){
				return liste.elementAt(at);
			}
			else{
				return null;
			}
		}
		
		/**
		 * Returns the first file whose name matches, or null if there is none.
		 */
		public File getFich(String n){
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).getName().equals(n)){
					return liste.elementAt(I);
				}
			}
			return null;	
		}
		
		/**
		 * An out-of-range index throws before saved is changed.
		 */
		public void removeFichAt(int at){
			liste.removeElementAt(at);
			saved=false;
		}
		/**
		 * Removes only the first file with that name. If no file matches, the list and saved are
		 * left untouched.
		 */
		public void removeFich(String vid){
			for(int I=0;I<=liste.size()-1;I++){
				if(liste.elementAt(I).getName().equals(vid)){
					liste.removeElementAt(I);
					saved=false;
					return;
				}
			}
		}
	}
}
