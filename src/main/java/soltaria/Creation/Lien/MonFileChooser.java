package soltaria.Creation.Lien;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

//---------------------------------------------------------------
//Action : Cette classe crée un JFileChooser pour lui attrbuer
//         un filtre proper aux fichiers Soltaria afin de filtrer leur importation.
//---------------------------------------------------------------

public class MonFileChooser extends JFileChooser{

	private static final long serialVersionUID = 42; //UID de sérialisation

	private String allFile=null; //Nom de la description du filtre par défaut
	private FiltreAll allFiltre=null; //Filtre par défaut
	private FiltreMultiple monFiltreCLP=null; //Notre filtre de fichiers CLP

	private String chooserDescription=null; //La description de notre filtre en fonction de la langue

	private int langue=-1; //Numero de notre langue choisie
	private String titre=null; //Titre de notre fenêtre selon la langue

	//---------------------------------------------------------------
	//Action : Constructeur pur.
	//Paramètres :
	//    - lan : Numéro de notre langue choisie
	//---------------------------------------------------------------

	public MonFileChooser(int lan){

		langue=lan;

		// initLangue must run first: chooserDescription, allFile and titre are read just below.
		initLangue();

		monFiltreCLP=new FiltreMultiple(chooserDescription);
		// Lowercase with the dot, matching the lowercased file name in accept. "Projet.CLP" is
		// accepted.
		monFiltreCLP.addExtension(".clp"); //Extension minuscule

		allFiltre = new FiltreAll(allFile);

		// Replaces the built-in "all files" entry with FiltreAll, so that its text can be
		// localized through setLangue.
		setAcceptAllFileFilterUsed(false); //Suppression du filtre par défaut
		addChoosableFileFilter(allFiltre); //Ajout du filtre par défaut
		addChoosableFileFilter(monFiltreCLP); //Ajout de notre filtre

		setDialogTitle(titre); //On spécifie le titre

		// Opens in the "Fichiers" subfolder of the working directory, for example
		// "<user.dir>/Fichiers". The separator comes from File.separator so the path works on
		// every platform.
		File dirFichier=new File(System.getProperty("user.dir")+File.separator+"Fichiers"); //On mémorise le nouveau dossier courant

		setCurrentDirectory(dirFichier);
	}

	//---------------------------------------------------------------
	//Action : Organisation des descriptions du filtre
	//         du titre du JFileChooser... en fonction de la langue.
	//---------------------------------------------------------------

	private void initLangue(){

		// Title, both descriptions and locale are set together. A language number outside 1 to 4
		// leaves them null, or as they were on an earlier change.
		if(langue==1){

			titre="Importer un projet eKey";
			allFile="Tous les fichiers";
			chooserDescription="Projet eKey (*.clp)";
			setLocale(Locale.FRENCH);//Locale du JFileChooser
		}
		else if(langue==2){

			titre="Import a eKey project";
			allFile="All files";
			chooserDescription="eKey project (*.clp)";
			setLocale(Locale.ENGLISH);//Locale du JFileChooser
		}
		else if(langue==3){

			titre="Ein eKey-Projekt importieren";
			allFile="Alle Dokumente";
			chooserDescription="Projekt eKey (*.clp)";
			setLocale(Locale.GERMAN);//Locale du JFileChooser
		}
		else if(langue==4){

			titre="Importare un progetto eKey";
			allFile="Tutti i file";
			chooserDescription="Progetto eKey (*.clp)";
			setLocale(Locale.ITALIAN);//Locale du JFileChooser
		}

		// The UI is rebuilt after setLocale so that the chooser's own labels are read again in the
		// new locale.
		updateUI();//Mise à jour des labels
	}

	//---------------------------------------------------------------
	//Action : Change de langue.
	//Paramètres :
	//    - l : Numero de notre nouvelle langue.
	//---------------------------------------------------------------
	
	public void setLangue(int l){

		langue=l;

		initLangue();

		// The filters keep their own copies of the text, so each one must be updated after
		// initLangue.
		allFiltre.putDescription(allFile);

		setDialogTitle(titre);
		monFiltreCLP.putDescription(chooserDescription);
	}

	//---------------------------------------------------------------
	//Action : Classe interne gérant nos fichiers CLP.
	//---------------------------------------------------------------

	public class FiltreMultiple extends FileFilter{

		private String description=null; //Description de notre filtre
		private Vector<String> extensions=null; //Les extensions de notre filtre

		//---------------------------------------------------------------
		//Action : Constructeur pur
		//Paramètres :
		//    - des : Description du filtre.
		//---------------------------------------------------------------
		
		public FiltreMultiple(String des){

			description=des;
			extensions=new Vector<String>(0,1);
		}

		//---------------------------------------------------------------
		//Action : Ajout d'une extension à notre vecteur.
		//Paramètres :
		//    - ex : Notre extension à rajouter.
		//---------------------------------------------------------------

		public void addExtension(String ex)
		{
			extensions.addElement(ex.toLowerCase());
		}

		//---------------------------------------------------------------
		//Action : Ajout d'un paquet d'extensions à notre vecteur.
		//Paramètres :
		//    - ex : Le vecteur des extensions à rajouter.
		//---------------------------------------------------------------	
		
		public void addAllExtension(Vector<String> ex)
		{
			extensions.addAll(ex);
		}

		//---------------------------------------------------------------
		//Action : Retourne le vecteur de nos extensions.
		//---------------------------------------------------------------
		
		public Vector getExtensions()
		{
			return extensions;
		}

		//---------------------------------------------------------------
		//Action : Savoir si un CLP appartient à l'extension d'une de nos extensions.
		//Paramètres :
		//    - file : Le fichier à tester.
		//---------------------------------------------------------------
		
		public boolean accept(File file) //Implémentation de FileFilter
		{
			// Directories stay visible so that the user can navigate while the CLP filter is
			// active.
			if(file.isDirectory())//On valide les dossiers
			{
				return true;
			}

			String nomFichier=file.getName().toLowerCase(); //Le fichier en minuscule

			// Returns on the first matching suffix. With no extension, no regular file is
			// accepted.
			for(int i=0; i<=extensions.size()-1; i++)//On parcout toutes les extensions
			{
				if(nomFichier.endsWith(extensions.elementAt(i)))//On regarde si ça correspond à une extension
				{
					return true;
				}
			}
			return false;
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

	//---------------------------------------------------------------
	//Action : Classe interne générale qui accepte tous les fichiers sans distinction.
	//---------------------------------------------------------------
	
	private class FiltreAll extends FileFilter //Par défaut
	{
		private String description = null; //Description du filtre
	
		//---------------------------------------------------------------
		//Action : Constructeur pur
		//Paramètres :
		//    - des : Description du filtre.
		//---------------------------------------------------------------
		
		public FiltreAll(String des)
		{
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
			// Accepts every file and directory. Only the text changes with the language.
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
			description=des;
		}
	}
	
	//---------------------------------------------------------------
	//Action : Savoir si le nom d'un fichier possède bien une de nos extensions.
	//Paramètres :
	//    - file : Le nom du fichier à tester.
	//---------------------------------------------------------------

	public boolean endsWithExtension(String file)
	{
		for(int i=0; i<=monFiltreCLP.extensions.size()-1; i++)
		{
			// Case-insensitive, like accept: "Demo.Clp" gives true. The name must not be null.
			if(file.toLowerCase().endsWith((String)monFiltreCLP.extensions.elementAt(i)))
			{
				return true;
			}
		}
		return false;
	}

	//---------------------------------------------------------------
	//Action : Tester si un fichier avec toute extension possible existe.
	//Paramètres :
	//    - file : Le fichier à tester.
	//---------------------------------------------------------------
	
	public boolean isFileExtension(File file)
	{
		File temp = null;
		for(int i=0; i<=monFiltreCLP.extensions.size()-1; i++){
			// The extension is appended to the whole path as it stands. "/proj/demo" gives the
			// candidate "/proj/demo.clp". The result is true only if that candidate is an existing
			// regular file.
			temp=new File(file+(String)monFiltreCLP.extensions.elementAt(i));
			if(temp.isFile())
			{
				return true;
			}
		}
		return false;
	}
}
