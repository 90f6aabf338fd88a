package soltaria.Creation.Image;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

//---------------------------------------------------------------
//Action : Cette classe crée un JFileChooser pour lui attrribuer
//         un filtre proper aux images afin de filtrer leur importation.
//---------------------------------------------------------------

public class MonImageChooser extends JFileChooser{

	private static final long serialVersionUID = 42; //UID de sérialisation

	private String allFile=null; //Nom de la description du filtre par défaut
	private FiltreAll allFiltre=null; //Filtre par défaut
	
	//Les filtres de nos extensions
	private FiltreMultiple monFiltreGif=null,monFiltreJpeg=null,monFiltrePng=null,
		monFiltreBitmap=null,monFiltreTif=null,monFiltreImage=null;
	
	private Vector<String> allExtentions=null; //Vecteur de nos extensions

	private int langue=-1; //Numero de notre langue choisie

	private String titre=null; //Titre de notre fenêtre selon la langue
	
	private String textImage=null; //Texte de notre filtre selon la langue 
	
	// LOGO
	private final ImageIcon logoSmall = new ImageIcon(getClass().getResource("/Icon/logoSmall.gif"));
	
	//---------------------------------------------------------------
	//Action : Constructeur pur
	//Paramètres :
	//    - lan : Numéro de notre langue choisie
	//---------------------------------------------------------------
	
	public MonImageChooser(int lan){

		// The language must be set before initLangue runs, and initLangue must run before any
		// filter is built: the titles and descriptions it fills are passed to the filter
		// constructors. A value outside 1 to 4 leaves them null and the locale unchanged.
		langue = lan;

		initLangue();

		// Starts empty and filled below from the per-format filters. It also serves
		// endsWithExtension and isFileExtension, so it must hold every extension, lowercase and
		// with the dot.
		allExtentions = new Vector<String>(0,1);

		monFiltreGif = new FiltreMultiple("GIF (*.gif)"); //Locale indépendant
		// Extensions keep the leading dot so that matching is on a real suffix: "logo.gif"
		// matches, "xgif" does not.
		monFiltreGif.addExtension(".gif"); //Extension minuscule
		
		monFiltrePng = new FiltreMultiple("PNG (*.png)"); //Locale indépendant
		monFiltrePng.addExtension(".png"); //Extension minuscule

		monFiltreJpeg = new FiltreMultiple("JPEG (*.jpg;*.jpeg;*.jpe;*.jfif)"); //Locale indépendant
		monFiltreJpeg.addExtension(".jpg"); //Extensions minuscules
		monFiltreJpeg.addExtension(".jpeg");
		monFiltreJpeg.addExtension(".jpe");
		monFiltreJpeg.addExtension(".jfif");

		monFiltreBitmap = new FiltreMultiple("BITMAP (*.bmp;*.dib)"); //Locale indépendant
		monFiltreBitmap.addExtension(".bmp"); //Extensions minuscules
		monFiltreBitmap.addExtension(".dib");

		monFiltreTif = new FiltreMultiple("TIF (*.tif;*.tiff)"); //Locale indépendant
		monFiltreTif.addExtension(".tif"); //Extensions minuscules
		monFiltreTif.addExtension(".tiff");


		// Description qui sera mise à jour selon la langue
		monFiltreImage = new FiltreMultiple(textImage);

		// allFile already holds the localized text here because initLangue ran first.
		allFiltre = new FiltreAll(allFile);
		
		// Gathers the 11 extensions in this order: gif, png, bmp, dib, jpg, jpeg, jpe, jfif, tif,
		// tiff. The same order is used when isFileExtension probes candidates.
		allExtentions.addAll(monFiltreGif.extensions);
		allExtentions.addAll(monFiltrePng.extensions);
		allExtentions.addAll(monFiltreBitmap.extensions);
		allExtentions.addAll(monFiltreJpeg.extensions);
		allExtentions.addAll(monFiltreTif.extensions);
		// The elements are copied once, at construction time. An extension added later to a
		// single-format filter does not reach the "all images" filter or allExtentions.
		monFiltreImage.addAllExtension(allExtentions);

		// The built-in "all files" filter is removed so that only FiltreAll remains, whose
		// description follows setLangue.
		setAcceptAllFileFilterUsed(false); //Suppression du filtre par défaut
		addChoosableFileFilter(allFiltre); // Ajout du filtre par défaut
		addChoosableFileFilter(monFiltreImage); //Ajout de notre filtre
		addChoosableFileFilter(monFiltrePng);
		addChoosableFileFilter(monFiltreBitmap);
		addChoosableFileFilter(monFiltreGif);
		addChoosableFileFilter(monFiltreTif);
		addChoosableFileFilter(monFiltreJpeg);

		setDialogTitle(titre); //On spécifie le titre

		File dir=new File(System.getProperty("user.dir")); //On mémorise le nouveau dossier courant
		setCurrentDirectory(dir);

	}

	//---------------------------------------------------------------
	//Action : Organisation des descriptions des filtres,
	//         du titre du JFileChooser... en fonction de la langue.
	//---------------------------------------------------------------

	private void initLangue(){

		// Each branch sets the title, both descriptions and the locale together. Any new language
		// needs all four, or some labels stay null or in the old language.
		if(langue==1){

			titre="Importer des images";
			textImage="Toutes les images";
			allFile="Tous les fichiers";
			setLocale(Locale.FRENCH);//Locale du JFileChooser
		}
		
		else if(langue==2){

			titre="Import images";
			textImage="All images";
			allFile="All files";
			setLocale(Locale.ENGLISH);//Locale du JFileChooser
		}
		
		else if(langue==3){

			titre="Bilder importieren";
			textImage="Alle Bilder";
			allFile="Alle Dokumente";
			setLocale(Locale.GERMAN);//Locale du JFileChooser
		}
		
		else if(langue==4){

			titre="Importare immagini";
			textImage="Tutte le immagini";
			allFile="Tutti i file";
			setLocale(Locale.ITALIAN);//Locale du JFileChooser
		}

		// Rebuilds the chooser UI so that its built-in labels (buttons, column headers) are read
		// again in the locale just set.
		updateUI(); //Mise à jour des labels
	}

	//---------------------------------------------------------------
	//Action : Change de langue.
	//Paramètres :
	//    - l : Numero de notre nouvelle langue.
	//---------------------------------------------------------------	

	public void setLangue(int l){

		langue=l;

		initLangue();

		// initLangue only refreshes the strings. The filter objects keep their old description
		// until it is pushed to them here.
		allFiltre.putDescription(allFile);

		setDialogTitle(titre);
		monFiltreImage.putDescription(textImage);
	}

	//---------------------------------------------------------------
	//Action : Classe interne gérant les filtres multiples extensions.
	//---------------------------------------------------------------

	public class FiltreMultiple extends FileFilter{

		private String description=null; //Description du filtre
		private Vector<String> extensions=null; //Vecteur de ses extensions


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

		public void addExtension(String ex){

			// Stored in lowercase because accept compares against the lowercased file name.
			// "PHOTO.JPG" therefore matches ".jpg".
			extensions.addElement(ex.toLowerCase());
		}

		//---------------------------------------------------------------
		//Action : Ajout d'un paquet d'extensions à notre vecteur.
		//Paramètres :
		//    - ex : Le vecteur des extensions à rajouter.
		//---------------------------------------------------------------		

		public void addAllExtension(Vector<String> ex){

			extensions.addAll(ex);
		}

		//---------------------------------------------------------------
		//Action : Retourne le vecteur de nos extensions.
		//---------------------------------------------------------------
		
		public Vector getExtensions(){

			return extensions;
		}

		//---------------------------------------------------------------
		//Action : Savoir si une image appartient à l'extension d'une de nos extensions.
		//Paramètres :
		//    - file : Le fichier de l'image à tester.
		//---------------------------------------------------------------
		
		public boolean accept(File file){ //Implémentation de FileFilter

			// Directories are always accepted so that the user can still browse into folders while
			// an extension filter is active.
			if(file.isDirectory()){ //On valide les dossiers

				return true;
			}

			String nomFichier = file.getName().toLowerCase(); //Le fichier en minuscule

			// Returns on the first matching suffix. An empty extension list rejects every regular
			// file.
			for(int i=0; i<=extensions.size()-1; i++){ //On parcout toutes les extensions

				if(nomFichier.endsWith(extensions.elementAt(i))){ //On regarde si ça correspond à une extension

					return true;
				}
			}

			return false;
		}

		//---------------------------------------------------------------
		//Action : Description du filtre.
		//---------------------------------------------------------------

		public String getDescription(){ //Implémentation de FileFilter

			return description;
		}

		//---------------------------------------------------------------
		//Action : (Re)Mettre une description au filtre.
		//Paramètres :
		//    - des : La nouvelle description à mettre.
		//---------------------------------------------------------------
		
		public void putDescription(String des){ //Remplacer l'ancienne description par la nouvelle

			description=des;
		}

	}

	//---------------------------------------------------------------
	//Action : Classe interne générale qui accepte tous les fichiers sans distinction.
	//---------------------------------------------------------------

	private class FiltreAll extends FileFilter{ //Par défaut

		private String description=null; //Description du filtre
	
		//---------------------------------------------------------------
		//Action : Constructeur pur
		//Paramètres :
		//    - des : Description du filtre.
		//---------------------------------------------------------------

		public FiltreAll(String des){

			description=des;
		}
	
		//---------------------------------------------------------------
		//Action : Savoir si une image concorde à notre filtre
		//         (toujours true car tous).
		//Paramètres :
		//    - file : Le fichier de l'image à tester.
		//---------------------------------------------------------------
		
		public boolean accept(File file){ //Implémentation de FileFilter

			// Accepts everything, directories included. Only the description changes with the
			// language.
			return true;
		}

		//---------------------------------------------------------------
		//Action : Description du filtre.
		//---------------------------------------------------------------

		public String getDescription(){ //Implémentation de FileFilter

			return description;
		}

		//---------------------------------------------------------------
		//Action : (Re)Mettre une description au filtre.
		//Paramètres :
		//    - des : La nouvelle description à mettre.
		//---------------------------------------------------------------
		
		public void putDescription(String des){ //Remplacer l'ancienne description par la nouvelle
		
			description=des;
		}
	}
	
	//---------------------------------------------------------------
	//Action : Savoir si le nom d'un fichier possède bien une de nos extensions.
	//Paramètres :
	//    - file : Le nom du fichier à tester.
	//---------------------------------------------------------------

	public boolean endsWithExtension(String file){

		for(int i=0; i<=allExtentions.size()-1; i++){

			// Ignores case the same way accept does, for example "Scan.TIFF" gives true. The name
			// must not be null.
			if(file.toLowerCase().endsWith(allExtentions.elementAt(i))){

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

	public boolean isFileExtension(File file){

		File temp=null;

		for(int i=0; i<=allExtentions.size()-1; i++){

			// The extension is appended to the whole path without removing anything. For
			// "/img/photo", the candidates are "/img/photo.gif", "/img/photo.png" and so on. The
			// result is true as soon as one of them exists as a regular file, not a directory.
			temp=new File(file+allExtentions.elementAt(i));

			if(temp.isFile()){

				return true;
			}
		}

		return false;
	}
}
