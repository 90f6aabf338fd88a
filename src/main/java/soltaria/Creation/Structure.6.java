package soltaria.Creation;

import soltaria.Composant.ImageDecodeur;
import soltaria.Creation.cryptage.CryptageImage;
import soltaria.General;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

public class Structure
{
	
	private File dirFichier = null;
	private String defaultNomProject=null;
	private String nomProject=null;
	private Taxons lesTaxons=null;
	private Vector<Descripteur> laStructure=null;
	private ModeEvidence unModeEvidence=null;
	private ModeDifficil unModeDifficil=null;
	private int incDes=0;
	private int currentSelected=-1;
	private int currentTax=-1;
	private Boolean saved=true;
	private Boolean performedSave=false;
	private int langue=1;
	private int menuBarHeight=0;
	private TempPrefSizeImage leTempPrefSizeImage=null;
	private PrefSizeImage lePrefSizeImage=null;
	private InitialSizeImage leInitialSizeImage=null;
	private TempImage leTempImage=null;
	
	private ImageDecodeur dec=null;
	private OptionFichGeneral leOptionFich=null;
	private OptionFichTemp leOptionFichTemp=null;
	private OptionFichTemp leOptionFichTempTaxRep=null;
	  
	private CryptageImage unCryptageImage=null;
	
	public class ImageNomCry
	{
		public BufferedImage im=null;
		public  String nom=null;
		public  Dimension alwaysSizeMax=null;
		public  boolean crypte=false;
		
		public ImageNomCry(BufferedImage i, String n, Dimension a, Boolean cry)
		{
			im=i;
			nom=n;
			alwaysSizeMax=a;
			crypte=cry;
			
		}
		
		public void flush()
		{
			if (im!=null) im.flush();
			
		}	
	}
	
	public class ImageNom
	{
		public BufferedImage im=null;
		public  String nom=null;
		public  Dimension alwaysSizeMax=null;
		
		public ImageNom(BufferedImage i, String n, Dimension a)
		{
			im=i;
			nom=n;
			alwaysSizeMax=a;
		}
		
		public void flush()
		{
			if (im!=null) im.flush();
		}	
	}
	
	
	public class TempImage
	{
		private Vector<ImageNom> temp=null;
		
		public TempImage()
		{
			temp=new Vector<ImageNom>(0,1);
		}
		
		/**
		 * Releases every held image before emptying the list.
		 */
		public void flush()
	    {
			for(int I=0;I<=temp.size()-1;I++)
			{
				temp.elementAt(I).flush();
			}
			temp.clear();
		}
		
		public void addImage(BufferedImage im, String n, Dimension a)
		{
			temp.addElement(new ImageNom(im,n,a));
		}
		
		public boolean isImage(String n)
		{
			for(int I=0;I<=temp.size()-1;I++)
			{
				if (temp.elementAt(I).nom.equals(n)) return true;
			}
			
			return false;
		}
		
		/**
		 * Returns the first image with this name, or null when none matches.
		 */
		public ImageNom getImage(String n)
		{
			for(int I=0;I<=temp.size()-1;I++)
			{
				if (temp.elementAt(I).nom.equals(n)) return temp.elementAt(I);
			}
			
			return null;
		}
		
	}
	
	
	private class Branche
    {
		private class Correspondance
    	{
    		private int oldId=-1;
    		private int newId=-1;
    		
    		public Correspondance(int o, int n)
    		{
    			oldId=o;
    			newId=n;
    		}	
    	}
    	
    	private Vector<Correspondance> uneBranche=null;
    	
    	public Branche()
    	{
    		uneBranche=new Vector<Correspondance>(0,1);
    	}
    	
    	private void addNoeud(int oTax, int nTax)
    	{
    		uneBranche.addElement(new Correspondance(oTax,nTax));
    	}
    	
    	/**
    	 * Returns the new id mapped from oTax, taking the first match, or -1 when oTax is not
    	 * mapped.
    	 */
    	private int getNoeudNew(int oTax)
    	{
    		for(int I=0;I<=uneBranche.size()-1;I++)
    		{
    			if (uneBranche.elementAt(I).oldId==oTax)
    			{
    				return uneBranche.elementAt(I).newId;
    			}
    		}
    		
    		return -1;
    	}
    }
	
	public class TriDiff
	{
		private int id=-1;
		private int diff=-1;
		private double diffEval=-1;
		private Vector<TriDiff> suite=null;
		
		public TriDiff(int i,int d,double de)
		{
			id=i;
			diff=d;
			diffEval=de;
			suite=new Vector<TriDiff>(0,1);
		}
		
		public int getId()
		{
			return id;
		}
		
		public Vector<TriDiff> getSuite()
		{
			return suite;
		}
	}
	
	
	public class Descripteur
    {
    	
    	private int id=-1;
    	private Descripteur parent=null;
    	private String intitule=null;
    	
    	
    	private Vector<Integer> validationId=null;
    	
    	private Vector<Descripteur> imbrication=null;

    	private Evidences lesEvidences=null;
    	
    	private ListeAttributs laListeAttributs=null;
    	
    	private int difficultee=-1;
   
    	/**
    	 * Writes one descriptor block to p and returns the names of the answer images written. Ids
    	 * are written in their new numbering, taken from arb (descriptors and answers) and brc
    	 * (taxa).
    	 */
    	private Vector<String> saveDescripteur(PrintStream p, Arbre arb, Branche brc, File dirImage)
    	{	
    		Vector<String> allImage=new Vector<String>(0,1);
    				
    		File pref=new File(dirFichier.getPath() + File.separator + nomProject + File.separator + FenetreCreation.dirPref);
    		   		
    		int newIdDes=arb.getFeuilleNew(id);
    		
    		int parentId=-1;
    		if (parent!=null) parentId=parent.id;
    		p.println("/Object");
    		
    		p.println("/General");
    		

    		// Type codes are written as names: 5 aucun, 2 multiple, 1 unique, 3 numerique. Any
    		// other value writes no Type line.
    		if (laListeAttributs.type==5)
    		{
    		  p.println("/Type"+"$"+"aucun"+"$"+"Type/");
    		}
    		else
    			if (laListeAttributs.type==2)
    			{
    				p.println("/Type"+"$"+"multiple"+"$"+"Type/");
    			}
    			else
    				if (laListeAttributs.type==1)
    				{
    					p.println("/Type"+"$"+"unique"+"$"+"Type/");
    				}
    				else
    					if (laListeAttributs.type==3)
    					{
    						p.println("/Type"+"$"+"numerique"+"$"+"Type/");
    					}
    		
    		// Mode codes: 8 aucun, 7 binaire, 6 notation. Any other value writes no Mode line.
    		if (laListeAttributs.mode==8)
    		{
    		  p.println("/Mode"+"$"+"aucun"+"$"+"Mode/");
    		}
    		else
    			if (laListeAttributs.mode==7)
    			{
    				p.println("/Mode"+"$"+"binaire"+"$"+"Mode/");
    			}
    			else
    				if (laListeAttributs.mode==6)
    				{  			
    					p.println("/Mode"+"$"+"notation"+"$"+"Mode/");
    				}   	
    		
    		
    		p.println("/Id"+"$"+newIdDes+"$"+"Id/"+"$"+""+"/Parent"+"$"+arb.getFeuilleNew(parentId)+"$"+"Parent/"+"$"+""+"/Difficultee"+"$"+difficultee+"$"+"Difficultee/"+"$"+""+"/Text"+"$"+intitule+"$"+"Text/");
    		
    		p.println("General/");
    		
    		   		
    		p.println("/Validation");
    		
    		if (parent!=null)
    		{
    			if (parent.laListeAttributs.type==2||parent.laListeAttributs.type==1||parent.laListeAttributs.type==5)
    			{			
    				if (validationId!=null)
    	    		{
    		    		for(int J=0;J<=validationId.size()-1;J++)
    		    		{	 
    		    			// For a choice-type parent, the validation holds the parent's answer
    		    			// ids, translated to the new answer numbering. For a numeric parent,
    		    			// the values are written unchanged.
    		    			p.print(arb.getNewRepAtOldDes(parentId,validationId.elementAt(J))+"$");
    		    			
    		    		}   	
    		    		p.println();
    	    		}		
    			}
    			else
    				if (parent.laListeAttributs.type==3)
    				{
    					if (validationId!=null)
    		    		{
    		    			for(int J=0;J<=validationId.size()-1;J++)
    			    		{	 
    			    			p.print((validationId.elementAt(J))+"$");
    			    		}   	
    			    		p.println();
    		    		}	
    				}
    		}
    		
    		p.println("Validation/");
    		
    		
    		p.println("/Evidence");

    		for (int J=0;J<=lesEvidences.listeTaxEvi.size()-1;J++)
    		{
    			p.print("/Id"+"$"+brc.getNoeudNew(lesEvidences.getTaxAt(J))+"$"+"Id/"+"$"+""+"/Valeur"+"$"+lesEvidences.getValeurAt(J)+"$"+"Valeur/"+"$"+"");
    			  		
    		}
    		p.println();
    		   		
    		p.println("Evidence/");		
    		
    		
    		p.println("/Reponse");
    		
    		if (laListeAttributs.type==2||laListeAttributs.type==1||laListeAttributs.type==5)
    		{
    			  		
    			for(int J=0;J<=laListeAttributs.listeRep.size()-1;J++)
        		{
        			p.println("/Object");

        			p.println("/General");        			
        			int oldId=laListeAttributs.getIdAt(J);
        			int newId=arb.getNewRepAtNewDes(newIdDes,oldId);
        			
        			p.println("/Id"+"$"+newId+"$"+"Id/"+"$"+""+"/Text"+"$"+laListeAttributs.getIntituleAt(J)+"$"+"Text/");
        			p.println("General/");
             			
        			p.println("/Image");
        			        			
        			String nom=null;
        			
        			int idRep=laListeAttributs.getIdAt(J);
        			
        			ImageNom temp=null;
        			boolean b;
        			
        			if (dirImage.isDirectory())
        			{
        				for(int K=0;K<=laListeAttributs.getNbImage(idRep)-1;K++)
        				{
        					nom=laListeAttributs.getImageAt(idRep,K);
        					if (nom!=null&&new File(dirImage.getPath()+File.separator+nom).isFile())
        					{
        						// An image that exists on disk but has no temporary copy keeps b
        						// true, so its name is still written.
        						b=true;
        						temp=leTempImage.getImage(nom);
    		    				if (temp!=null)
    		    				{
    		    					if (General.cryptage)
    		    					{
    		    						unCryptageImage.addImage(temp.im,temp.nom);
    		    					}
    		    					else
    		    					{
    		    						b=Structure.copier(temp.im,dirImage,temp.nom);
    		    					}
    		    					
    		    					if (b)
    		    					{
    		    						laListeAttributs.removeImageTemp(idRep,nom);
    		    					}
    		    				}
    		    				
    		    				if (b)
    		    				{
    		    					p.println("/Object");
    		    					p.println(nom);
    		    					allImage.addElement(nom);
    		    					
    		    					p.println("Object/");	
    		    				}
        					}
        					
        				}
        				
        				// Images still held only in memory are written out or queued for
        				// encryption, then moved from the temporary list to the permanent one.
        				for(int K=0;K<=laListeAttributs.getNbImageTemp(idRep)-1;K++)
        				{
        					nom=laListeAttributs.getImageTempAt(idRep,K);
        					if (nom!=null)
        					{
        						temp=leTempImage.getImage(nom);
        						if (temp!=null)
        						{
        							
									b=true;
									if (General.cryptage)
	    	    					{
	    	    						unCryptageImage.addImage(temp.im,temp.nom);
	    	    					}
	    	    					else
	    	    					{
	    	    						b=Structure.copier(temp.im,dirImage,temp.nom);
	    	    					}
									
	    	    					if (b)
		    	    				{
		    	    					p.println("/Object");
		    	    					laListeAttributs.addImage(idRep, nom);
		    	    					laListeAttributs.removeImageTemp(idRep, nom);
		    	    					// the temporary list shrank, so the same index is read again
		    	    					K=K-1;
		    	    					
		    	    					p.println(nom);
		    	    					
		    	    					allImage.addElement(nom);
		    	    					p.println("Object/");
		    	    				}
	    	    					
        						}
        						
        					}
        				}
        				// The images queued for this answer are encrypted before the
        				// preferred-size copies are queued below.
        				if (General.cryptage) unCryptageImage.crypterImages(true);
        			}
        			
        			
        			int max=laListeAttributs.getCurrentMax(oldId);
        			
      			    ImageNom im=null;
      			    ImageNomCry imCry=null;
        			for(int K=0;K<=laListeAttributs.getNbImage(idRep)-1;K++)
    				{
    					nom=laListeAttributs.getImageAt(idRep,K);
    					
    					// Preferred-size copies are stored under the size prefixed to the name,
    					// for example max 200 and "a.png" give "200a.png".
    					if (leTempPrefSizeImage.isImage(nom,max))
    					{
    						im=leTempPrefSizeImage.getImage(nom,max);
    						
    						leInitialSizeImage.addImage(nom,max);
    						lePrefSizeImage.addImage(im.im,nom,max,im.alwaysSizeMax,false);
    						
    						if (General.cryptage)
    						{
    							unCryptageImage.addImage(im.im,String.valueOf(max)+nom);
    						}
    						else
    						{
    							Structure.copier(im.im,pref,String.valueOf(max)+nom);
    						}
    						
    					}
    					else
    						if (lePrefSizeImage.isImage(nom,max)&&!leInitialSizeImage.isImage(nom,max))
    						{
    							imCry=lePrefSizeImage.getImage(nom,max);
    							
    							leInitialSizeImage.addImage(nom,max);
    							
    							if (General.cryptage)
    							{
    								
    								// An image already held encrypted is copied as it is rather
    								// than queued for encryption again.
    								if (!imCry.crypte)
    								{
    									unCryptageImage.addImage(imCry.im,String.valueOf(max)+nom);
    									
    								}
    								else
    								{
    									Structure.copier(imCry.im,pref,String.valueOf(max)+nom);
    								}
    							}
    							else
    							{
    								Structure.copier(imCry.im,pref,String.valueOf(max)+nom);
    							}
    							
    						}
    						
    				}
        			
        			if (General.cryptage) unCryptageImage.crypterImages(false);
        			
        			
        			p.println("Image/");
        			
        			p.println("/Liste");
        			
        			for(int K=0;K<=laListeAttributs.getNbTaxRepAt(J)-1;K++)
                	{
                		p.print("/Id"+"$"+(brc.getNoeudNew(laListeAttributs.getTaxAtListeRepAt(J,K)))+"$"+"Id/"+"$"+""+"/Valeur"+"$"+laListeAttributs.getValeurAtListeRepAt(J,K)+"$"+"Valeur/"+"$"+"");	
                	}
        			p.println();
        			
        			p.println("Liste/");
        			p.println("Object/");   			
        		}
    			
    		}
    		else
    			if (laListeAttributs.type==3)
    			{
    				p.println("/General");
            		p.println("/Start"+"$"+laListeAttributs.attributsNum.start+"$"+"Start/");
            		p.println("/Stop"+"$"+laListeAttributs.attributsNum.stop+"$"+"Stop/");	
            		p.println("General/");
            		
        			for(int I=0;I<=laListeAttributs.attributsNum.listeTaxNum.size()-1;I++)
        			{
        				p.println("/Object");
        				
        				p.println("/Id"+"$"+(brc.getNoeudNew(laListeAttributs.attributsNum.getTaxAt(I)))+"$"+"Id/"+"$"+"");

        				p.println("/Liste");
        			  	
        				for (int J=0;J<=laListeAttributs.attributsNum.getNbNumValAt(I)-1;J++)
      					{
        					p.print("/Numero"+"$"+laListeAttributs.attributsNum.getNumeroAtAt(I,J)+"$"+"Numero/"+"$"+""+"/Valeur"+"$"+laListeAttributs.attributsNum.getValeurAtAt(I,J)+"$"+"Valeur/"+"$"+"");	
      					}
        				p.println();
        				
        				p.println("Liste/");
        				
        				
        				p.println("Object/");
        				
        			}
    			
    			}
    			
    		p.println("Reponse/");
    		   		 		    	
    		p.println("Object/");
    		
    		return allImage;
    	}
    	    	
    	/**
    	 * Registers this descriptor under its new number nDes. Its answers are renumbered 0, 1, 2
    	 * … in list order.
    	 */
    	private void addFeuille(Arbre arb, int nDes)
    	{
    		arb.addFeuille(id, nDes);
    		int nRep=0;
    		for(int J=0;J<=laListeAttributs.listeRep.size()-1;J++)
    		{
    			arb.addRepAtNewId(nDes,laListeAttributs.getIdAt(J),nRep);
    			nRep++;
    		}
    	}
    	
    	/**
    	 * A top-level descriptor (no parent) never counts as having an empty validation.
    	 */
    	private boolean isValidationNull()
    	{
    		if (parent==null) return false;
    		if (validationId==null) return true;
    		if (validationId.size()==0) return true;
    		return false;
    	}
    		
    	private boolean isValidationAllChecked()
    	{
    		if (parent==null) return false;
    		if (validationId==null) return false;
    		if (validationId.size()==0) return false;
    		 		 		
    		int type=parent.laListeAttributs.type;
    		
    		if (type==5||type==2||type==1)
    		{
    			if(parent.laListeAttributs.listeRep.size()==validationId.size())
    				return true;
    			else
    				return false;
    		}
    		else
    			if (type==3)
    			{
    				Integer min=parent.laListeAttributs.attributsNum.start;
    				Integer max=parent.laListeAttributs.attributsNum.stop;
    				
    				if (min==null||max==null) return false;
    				
    				// A numeric parent is fully checked when every integer from start to stop is
    				// selected. For example, start 1 and stop 5 need 5 validation entries.
    				if (max-min+1==validationId.size())
    					return true;
    				else
    				    return false; 
    			}
    			else
    			{
    				return false;
    			}
    		
    	}
    	
    	/**
    	 * A numeric type (3) is never "aucun", whatever its mode. Other types are "aucun" when the
    	 * type is 5 or the mode is 8.
    	 */
    	private boolean isModeTypeAucun()
    	{
    		if (laListeAttributs.type==5)
    				return true;
    			else
    					if (laListeAttributs.type==3)
    			        return false;
    				  else
    					if (laListeAttributs.mode==8)
    						return true;
    					else
    		  				return false;
    	}
    	
    	/**
    	 * A numeric descriptor has no attributes until both start and stop are set. The other
    	 * types have none when the answer list is empty.
    	 */
    	private boolean isAttributsAucun()
    	{
    		if (laListeAttributs.type==3)
    		{
    			if (laListeAttributs.attributsNum.start!=null&&laListeAttributs.attributsNum.stop!=null)
    				return false;
    			else
    				return true;
    		}
    		else
    		{
    			if (laListeAttributs.listeRep.size()==0)
    				return true;
    			else
    				return false;
	
    		}
    	}
    	
    	private boolean isAttributsUn()
    	{
    		if (laListeAttributs.type==3)
    		{
    			return false;
    		}
    		else
    		{
    			if (laListeAttributs.listeRep.size()==1)
    				return true;
    			else
    				return false;
	
    		}
    	}
    	
    	private boolean isTaxAttributsAllNull(int tax)
    	{		
    		return laListeAttributs.isTaxAttributsAllNull(tax);
    	}
    	
    	private boolean isTaxAttributsAllChecked(int tax)
    	{
    		return laListeAttributs.isTaxAttributsAllChecked(tax);
    	}

    	/**
    	 * Numbers the descendants depth-first in pre-order, starting at nDesStart. Each child
    	 * takes the next number before its own children are numbered. The return value is the next
    	 * unused number.
    	 */
    	private int creerCorrespondance(Arbre arb,int nDesStart)
    	{
    		for(int I=0;I<=imbrication.size()-1;I++)
    		{
    			imbrication.elementAt(I).addFeuille(arb,nDesStart);
    			nDesStart++;
    			nDesStart=imbrication.elementAt(I).creerCorrespondance(arb,nDesStart);
    		}
    		
    		return nDesStart;
    	}
    	
    	/**
    	 * Appends the descendants in the same depth-first pre-order that creerCorrespondance uses
    	 * to number them.
    	 */
    	private Vector<Descripteur> ListerDescripteur(Vector<Descripteur> allDes)
    	{
    		for(int I=0;I<=imbrication.size()-1;I++)
    		{
    			allDes.addElement(imbrication.elementAt(I));
    			allDes=imbrication.elementAt(I).ListerDescripteur(allDes);
    		}
    		
    		return allDes;
    	}
    	
    	private int getNbAttributsSameNom()
    	{
    		boolean nePasFaire[]=null;
    		
    		// Counts every entry whose label also appears on another entry. For labels A, B, A, A
    		// the result is 3, and for an empty list it is 0.
    		nePasFaire=new boolean[laListeAttributs.listeRep.size()];
    		
    		String nom=null;
    		
    		int nb=0;
    		int nbTot=0;
    		for(int I=0;I<=laListeAttributs.listeRep.size()-1;I++)
    		{
    			nePasFaire[I]=false;
    		}
    		// The outer loop stops one before the end because the last entry has no later entry to
    		// compare against.
    		for(int I=0;I<=laListeAttributs.listeRep.size()-2;I++)
    		{
    			nb=0;
    			nom=laListeAttributs.getIntituleAt(I);
    			// An entry already matched as a duplicate of an earlier label is skipped, so each
    			// group of equal labels is counted only once.
    			if (!nePasFaire[I])
    			{
        			for(int J=I+1;J<=laListeAttributs.listeRep.size()-1;J++)
        			{
        				if (nom.equals(laListeAttributs.getIntituleAt(J)))
        				{
        					// the first duplicate counts both entries
        					if (nb==0) nb=nb+2;
        					else nb++;
        					
        					nePasFaire[J]=true;
        				}
        			}
    			}
    			nbTot=nbTot+nb;
    		}
    		
    		return nbTot;
    	}
    	
    	/**
    	 * Keeps the ModeDifficil counter equal to the number of descriptors whose difficulty is
    	 * set. The counter goes up only on a change from -1 to a value, and down only on a change
    	 * back to -1.
    	 */
    	private void setDifficultee(int dif)
    	{
    		if (difficultee==-1&&dif!=-1)
    		{
    			unModeDifficil.incNbDiff();
    		}
    		else
    			if (difficultee!=-1&&dif==-1)
    			{
    				unModeDifficil.decNbDiff();
    			}
    		
    		difficultee=dif;
    	}
    	
    	/**
    	 * Returns this node's evaluated difficulty, which is difficultee+1, so an unset -1 counts
    	 * as 0. It also appends a TriDiff for this node and fills its suite with the children's
    	 * entries, recursively.
    	 */
    	private double setDifEval(Vector<TriDiff> trieDiff)
    	{
    		
    		double currentDifEval=difficultee+1;
    	    double totalFreres=0;
    		
    		
    		TriDiff temp=new TriDiff(id,difficultee,-1);
    		
    		trieDiff.addElement(temp);
    		
    		if (imbrication.size()!=0)
    		{
    		
    	    	for(int I=0;I<=imbrication.size()-1;I++)
        		{
        			totalFreres=totalFreres+imbrication.elementAt(I).setDifEval(temp.suite);
        		}
        		
        		// average of the children, then averaged with this node
        		totalFreres=totalFreres/imbrication.size();
        		
        		// For example, difficultee 2 gives 3; children returning 1 and 3 average to 2; the
        		// result is (3+2)/2 = 2.5. A leaf keeps difficultee+1.
        		currentDifEval=(currentDifEval+totalFreres)/2;
    		}
        
    		temp.diffEval=currentDifEval;
    		
    		
        	return currentDifEval;
    		
    	}
    	
    }
    
    
    /**
     * initLangue runs before the name is chosen, because it sets the default name used when nc is
     * null.
     */
    public Structure(String nc)
	{
		// Project files are kept under a "Fichiers" folder inside the working directory.
		dirFichier=new File(System.getProperty("user.dir") + File.separator + "Fichiers");
		
		langue=1;
		initLangue();

		if (nc!=null)
		{
			nomProject=nc;
		}
		else
		{
			nomProject=defaultNomProject;
		}
		
		lesTaxons=new Taxons();
		unModeEvidence=new ModeEvidence(0);
		unModeDifficil=new ModeDifficil(0);
		
		laStructure=new Vector<Descripteur>(0,1);
		
		incDes=0;
		currentSelected=-1;
		currentTax=-1;
		saved=true;
		performedSave=false;
		menuBarHeight=0;
		
		leTempPrefSizeImage=new TempPrefSizeImage();
		lePrefSizeImage=new PrefSizeImage();
		leInitialSizeImage=new InitialSizeImage();
		
		leTempImage=new TempImage();		
		dec=new ImageDecodeur();
		leOptionFich=new OptionFichGeneral();
		leOptionFichTemp=new OptionFichTemp();
		leOptionFichTempTaxRep=new OptionFichTemp();
		unCryptageImage=new CryptageImage(this);
		
	}
	
	private void initLangue()
	{
		if (langue==1)
		{
			defaultNomProject="Nouveau projet";
		}
		else
			if (langue==2)
			{
			  defaultNomProject="New project";
			}
			else
				if (langue==3)
				{
				  defaultNomProject="Neues Projekt";
				}
				else
					if (langue==4)
					{
					  defaultNomProject="Nuovo progetto";
					}
	}
	
	public File getDirFichier()
	{
		return dirFichier;
	}
	
	public void setNom(String n)
	{
		nomProject=n;
		saved=false;
	}
	
	public String getNom()
	{
		return nomProject;
	}
	
	public void setSaved(boolean b)
	{
		saved=b;
	}
	
	public boolean getSaved()
	{
		return saved;
	}
	
	public void setPerformedSave(boolean b)
	{
		performedSave=b;
	}
	
	public boolean getPerformedSave()
	{
		return performedSave;
	}
	
	public void setLangue(int l)
	{
		if (l!=langue)
		{
			langue=l;
		}
	}
	
	public int getLangue()
	{
		return langue;
	}

	public int getNbDesPrim()
	{
		return laStructure.size();
	}
	
	public TempPrefSizeImage getTempPrefSizeImage()
	{
		return leTempPrefSizeImage;
	}
	
	public PrefSizeImage getPrefSizeImage()
	{
		return lePrefSizeImage;
	}
	
	public TempImage getTempImage()
	{
		return leTempImage;
	}
	
	public OptionFichGeneral getOptionFichGeneral()
	{
		return leOptionFich;
	}
	
	public OptionFichTemp getOptionFichTempGeneral()
	{
		return leOptionFichTemp;
	}
	
	public OptionFichTemp getOptionFichTempTaxRep()
	{
		return leOptionFichTempTaxRep;
	}
	
	public CryptageImage getCryptageImage()
	{
		return unCryptageImage;
	}
	
	/**
	 * Every top-level descriptor gets the new taxon in its attributes and its evidence. Evidence
	 * starts at 100.
	 */
	public int addTaxon(String nom)
	{
		int idTax=lesTaxons.addTaxon(nom);
		
		for (int I=0;I<=laStructure.size()-1;I++)
		{
			laStructure.elementAt(I).laListeAttributs.addTaxon(idTax);
			laStructure.elementAt(I).lesEvidences.addEvidence(idTax,100,false);
			laStructure.elementAt(I).addTaxon(idTax);
	    }
		
		saved=false;
		
		return idTax;
	}
	
	/**
	 * Removes the taxon from the taxa list and from every top-level descriptor, mirroring
	 * addTaxon.
	 */
	public void removeTaxon(int id)
	{
		lesTaxons.removeTaxon(id);
		
		for (int I=0;I<=laStructure.size()-1;I++)
		{
			laStructure.elementAt(I).laListeAttributs.removeTaxon(id);
			laStructure.elementAt(I).lesEvidences.removeEvidence(id);
			laStructure.elementAt(I).removeTaxon(id);
	    }
		
		saved=false;
	}
	
	public int getNbTaxon()
	{
		return lesTaxons.liste.size();
	}
	
	public boolean isTaxon(int id)
	{
		if (lesTaxons.getTaxon(id)!=null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	public void setIntituleTaxon(int idTax,String in)
	{
		lesTaxons.setIntitule(idTax,in);
		saved=false;
	}
	
	public String getIntituleTaxonsAt(int at)
	{
		return lesTaxons.getNomAt(at);
	}
	
	public String getIntituleTaxons(int id)
	{
		return lesTaxons.getIntitule(id);
	}
	
	public int getIdTaxonsAt(int at)
	{
		return lesTaxons.getIdAt(at);
	}
	
	public void setTextTaxon(int id,String txt)
	{
		lesTaxons.setText(id,txt);
		saved=false;
	}
	
	public String getTextTaxon(int id)
	{
		return lesTaxons.getText(id);
	}
	
	public int getUPIdTaxon(int current)
	{
		return lesTaxons.getUPId(current);
	}
	
	public int getDownIdTaxon(int current)
	{
		return lesTaxons.getDownId(current);
	}
	
	public int getNextIdTaxon(int current)
	{
		return lesTaxons.getNextId(current);
	}
	
	public void setTaxSelectionne(int tax)
	{
		currentTax=tax;
	}
	
	public void deSelectionnerTax()
	{
		currentTax=-1;
	}
	
	public int getSelectionneTax()
	{
		return currentTax;
	}
	
	
}
