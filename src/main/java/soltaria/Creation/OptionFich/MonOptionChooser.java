package soltaria.Creation.OptionFich;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

//---------------------------------------------------------------
//Action : Cette classe crée un JFileChooser 
//         Elle permet de sélectionner n'importe quel type de fichier.
//---------------------------------------------------------------

public class MonOptionChooser extends JFileChooser{

	private static final long serialVersionUID = 42; //UID de sérialisation

	private String allFile=null; //Nom de la description du filtre par défaut
	private FiltreAll allFiltre=null; //Filtre par défaut

	private Vector<String> allExtentions=null; //Vecteur de nos extensions

	private int langue=-1; //Numero de notre langue choisie

	private String titre=null; //Titre de notre fenêtre selon la langue
	
	//---------------------------------------------------------------
	//Action : Constructeur pur
	//Paramètres :
	//    - l : Numéro de notre langue choisie
	//---------------------------------------------------------------
	
	public MonOptionChooser(int l){

		langue=l;

		// Fills titre and allFile. Unlike the other choosers, initLangue here does not set the
		// locale; the constructor does it below.
		initLangue();

		allExtentions = new Vector<String>(0,1);

		allFiltre = new FiltreAll(allFile);

		// The built-in "all files" filter is removed so that the only one left is FiltreAll, whose
		// description follows the language.
		setAcceptAllFileFilterUsed(false); //Suppression du filtre par défaut
		
		addChoosableFileFilter(allFiltre); //Ajout de notre filtre

		setDialogTitle(titre); //On sécifie le titre
		
		// The locale is applied after the title and filter are in place, and updateUI reloads the
		// chooser's own labels in that locale. A language outside 1 to 4 leaves the default
		// locale.
		if(langue == 1){//Locale du JFileChooser

			setLocale(Locale.FRENCH);

			updateUI();

		}
		
		else if(langue == 2){//Locale du JFileChooser

			setLocale(Locale.ENGLISH);

			updateUI();

		}
		
		else if(langue == 3){//Locale du JFileChooser

			setLocale(Locale.GERMAN);

			updateUI();

		}
		
		else if(langue == 4){//Locale du JFileChooser

			setLocale(Locale.ITALIAN);

			updateUI();

		}
		
		// Opens in the process working directory.
		File dir=new File(System.getProperty("user.dir")); //On mémorise le nouveau dossier courant
		
		setCurrentDirectory(dir);
		
	}
	
	//---------------------------------------------------------------
	//Action : Organisation de la description du filtre
	//         et du titre du JFileChooser
	//		   en fonction de la langue.
	//---------------------------------------------------------------
	
	private void initLangue(){

		// Only the title and filter description are set here. The locale is handled separately by
		// the constructor and by setLangue.
		if(langue==1){

			titre="Importer des documents";
			allFile="Tous les fichiers";
		}
		else if(langue==2){

			titre="Import files";
			allFile="All files";
		}
		else if(langue==3){

			titre="Dokumente importieren";
			allFile="Alle Dokumente";
		}
		else if(langue==4){

			titre="Importare file";
			allFile="Tutti i file";
		}
	}

	//---------------------------------------------------------------
	//Action : Change de langue.
	//Paramètres :
	//    - l : Numero de notre nouvelle langue.
	//---------------------------------------------------------------
	
	public void setLangue(int l){

		langue=l;

		initLangue();

		// The filter keeps its own copy of the description, so it must be replaced after
		// initLangue refreshes allFile.
		allFiltre.putDescription(allFile);

		setDialogTitle(titre);
		
		// This repeats the constructor's locale choice, because initLangue does not set the locale
		// in this class.
		if(langue==1){//Locale du JFileChooser

			setLocale(Locale.FRENCH);

			updateUI();

		}
		
		else if(langue==2){//Locale du JFileChooser

			setLocale(Locale.ENGLISH);

			updateUI();

		}
		
		else if(langue==3){//Locale du JFileChooser

			setLocale(Locale.GERMAN);

			updateUI();

		}
		
		else if(langue==4){//Locale du JFileChooser

			setLocale(Locale.ITALIAN);

			updateUI();

		}
	}

	//---------------------------------------------------------------
	//Action : Classe interne qui accepte tous les fichiers sans distinction.
	//---------------------------------------------------------------
	
	private class FiltreAll extends FileFilter
	{
		private String description=null; //Description du filtre
	
		//---------------------------------------------------------------
		//Action : Constructeur
		//Paramètre :
		//    - des: La description du filtre
		//---------------------------------------------------------------
		
		public FiltreAll(String des){

			description=des;
		}
	
		//---------------------------------------------------------------
		//Action : Savoir si un fichier concorde à notre filtre
		//         (toujours true car tous).
		//Paramètres :
		//    - file : Le fichier à tester.
		//---------------------------------------------------------------
		
		public boolean accept(File file) //Implémentation de FileFilter
		{
			// Accepts every file and directory. This chooser applies no extension filtering.
			return true;
		}

		//---------------------------------------------------------------
		//Action : Description du filtre.
		//---------------------------------------------------------------
		
		public String getDescription() //Implémentation de FileFilter
		{
			return description;
		}

		//---------------------------------------------------------------
		//Action : (Re)Mettre une description au filtre.
		//Paramètres :
		//    - des : La nouvelle description à mettre.
		//---------------------------------------------------------------
		
		public void putDescription(String des) //Remplacer l'ancienne description par la nouvelle
		{
			description = des;
		}
	}
}
