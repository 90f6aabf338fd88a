package soltaria.Creation;

import soltaria.Creation.Taxon.TaxonGraphique;
import java.util.Vector;

public class Structure
{
	// Class temporaire pour correspondance ancien taxon/nouveau taxon
private class Branche
{
	private Vector<Correspondance> uneBranche = null;
	private class Correspondance
	{
	private int oldId = -1;
	private int newId = -1;
	public Correspondance(int o,int n)
	{
	oldId = o;
	newId = n;
	}	
	}
public Branche()
{
// Capacity starts at 0 and grows by one per addition.
uneBranche = new Vector<Correspondance>(0,1);
}
private void addNoeud(int oTax,int nTax)
{
uneBranche.addElement(new Correspondance(oTax,nTax));
}
/**
 * Returns the first matching new id, or -1 when the old id was never recorded.
 */
private int getNoeudNew(int oTax)
{
for(int I=0;I<=uneBranche.size()-1;I++)
{
if(uneBranche.elementAt(I).oldId == oTax)
{
return(uneBranche.elementAt(I).newId);
}
}
return(-1);
}
}	
// Class Taxons //
//-------------------------------------------------------------	
private class Taxons
{
private Vector<Taxon> liste = null;
private int incTax = 0;

public Taxons()
{
liste = new Vector<Taxon>(0,1);
}
private class Taxon
{
private int id = -1;
private String nom = null;
private String text = null;
private Vector<String> listeImages = null;
private Vector<String> listeImagesTemp = null;
private Vector<String> listeFichiers = null;
private Vector<String> listeFichiersTemp = null;
private String lien = null;
private String lienTemp = null;
private int modeLien = 0;
private int modeLienTemp = 0;
private int nbLienTax = -1;
private int nbLienTaxTemp = -1;
public Taxon(int i,String n)
{
nom = n;
id = i;
listeImages = new Vector<String>(0,1);
listeImagesTemp = new Vector<String>(0,1);
listeFichiers = new Vector<String>(0,1);
listeFichiersTemp = new Vector<String>(0,1);
}	
public Taxon(int i,String n,String t)
{
nom = n;
id = i;
text = t;
listeImages = new Vector<String>(0,1);
listeImagesTemp = new Vector<String>(0,1);
listeFichiers = new Vector<String>(0,1);
listeFichiersTemp = new Vector<String>(0,1);
}
}
// Ajout
private int addTaxon(String nom)
{
// Creation du taxon
liste.addElement(new Taxon(incTax,nom));
// Incrementation id taxon
incTax++;
// Retour du nouveau id taxon
return(incTax-1);
}
// Recupere
private int getIdAt(int at)
{
return(liste.elementAt(at).id);
}
private Taxon getTaxon(int id)
{
// Verification existence de l'element
if((id>=0)&&(id<=liste.size()-1))
{
if(liste.elementAt(id).id == id) return(liste.elementAt(id));
}
// Recherche l'id (pour la suppression il y a parfois des nums imprecis)
for(int I=0;I<=liste.size()-1;I++)
if(liste.elementAt(I).id == id) return(liste.elementAt(I));
// Returns null for an unknown id, so every accessor that dereferences getTaxon throws on a missing
// id.
return(null);
}
private String getNomAt(int at)
{
return(liste.elementAt(at).nom);
}
private String getIntitule(int id)
{
return(getTaxon(id).nom);
}
// Efacement
private void removeTaxon(int id)
{
// Verification existence de l'element
if((id>=0)&&(id<=liste.size()-1))
{
// The index shortcut only applies when the taxon at that slot actually carries this id.
if(liste.elementAt(id).id == id)
{
liste.removeElementAt(id);
return;
}
}
// Recherche l'id (pour la suppression il y a parfois des nums imprecis)
for(int I=0;I<=liste.size()-1;I++)
if(liste.elementAt(I).id == id)
{
liste.removeElementAt(I);
return;
}
}
// Modification
private void setIntitule(int id,String in)
{
getTaxon(id).nom = in;
}
private void setText(int id,String txt)
{
getTaxon(id).text = txt;
}	
private String getText(int id)
{
return(getTaxon(id).text);
}	
// Image temporaire
private void addImageTemp(int id,String nom)
{
getTaxon(id).listeImagesTemp.addElement(nom);
}
private void addImage(int id,String nom)
{
getTaxon(id).listeImages.addElement(nom);
}
/**
 * Removes only the first occurrence of the name. Duplicates added by addImageTemp remain.
 */
private void removeImageTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImagesTemp.size()-1;I++)
if(temp.listeImagesTemp.elementAt(I).equals(nom))
{
temp.listeImagesTemp.removeElementAt(I);
return;
}
}
private void removeImage(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImages.size()-1;I++)
if(temp.listeImages.elementAt(I).equals(nom))
{
temp.listeImages.removeElementAt(I);
return;
}
}	
private void removeAllImageTemp(int id)
{
getTaxon(id).listeImagesTemp.removeAllElements();
}	
private void removeAllImage(int id)
{
getTaxon(id).listeImages.removeAllElements();
}	
private boolean isImageTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImagesTemp.size()-1;I++)
if(temp.listeImagesTemp.elementAt(I).equals(nom))
{
return(true);
}
return(false);	
}
private boolean isImage(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeImages.size()-1;I++)
if(temp.listeImages.elementAt(I).equals(nom))
{
return(true);
}
return(false);
}
private int getNbImageTemp(int id)
{
return(getTaxon(id).listeImagesTemp.size());
}
private int getNbImage(int id)
{
return(getTaxon(id).listeImages.size());
}
private String getImageTempAt(int id,int at)
{
return(getTaxon(id).listeImagesTemp.elementAt(at));
}
private String getImageAt(int id,int at)
{
return(getTaxon(id).listeImages.elementAt(at));
}
// Fichiers temporaires
private void addFichierTemp(int id,String nom)
{
getTaxon(id).listeFichiersTemp.addElement(nom);
}
private void addFichier(int id,String nom)
{
getTaxon(id).listeFichiers.addElement(nom);
}
private void removeFichierTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiersTemp.size()-1;I++)
if(temp.listeFichiersTemp.elementAt(I).equals(nom))
{
temp.listeFichiersTemp.removeElementAt(I);
return;
}
}
private void removeFichier(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiers.size()-1;I++)
if(temp.listeFichiers.elementAt(I).equals(nom))
{
temp.listeFichiers.removeElementAt(I);
return;
}
}	
private void removeAllFichierTemp(int id)
{
getTaxon(id).listeFichiersTemp.removeAllElements();
}	
private void removeAllFichier(int id)
{
getTaxon(id).listeFichiers.removeAllElements();
}	
private boolean isFichierTemp(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiersTemp.size()-1;I++)
if(temp.listeFichiersTemp.elementAt(I).equals(nom))
{
return(true);
}
return(false);	
}
private boolean isFichier(int id,String nom)
{
Taxon temp = getTaxon(id);
for(int I=0;I<=temp.listeFichiers.size()-1;I++)
if(temp.listeFichiers.elementAt(I).equals(nom))
{
return(true);
}
return(false);
}
private int getNbFichierTemp(int id)
{
return(getTaxon(id).listeFichiersTemp.size());
}
private int getNbFichier(int id)
{
return(getTaxon(id).listeFichiers.size());
}
private String getFichierTempAt(int id,int at)
{
return(getTaxon(id).listeFichiersTemp.elementAt(at));
}
private String getFichierAt(int id,int at)
{
return(getTaxon(id).listeFichiers.elementAt(at));
}
// Gestion du lien
private String getLien(int id)
{
return(getTaxon(id).lien);
}
private String getLienTemp(int id)
{
return(getTaxon(id).lienTemp);
}	
private void setLien(int id,String nom)
{
getTaxon(id).lien = nom;
}	
private void setLienTemp(int id,String nom)
{
getTaxon(id).lienTemp = nom;
}
private int getModeLien(int id)
{
return(getTaxon(id).modeLien);
}
private int getModeLienTemp(int id)
{
return(getTaxon(id).modeLienTemp);
}	
private void setModeLien(int id,int mode)
{
getTaxon(id).modeLien = mode;
}	
private void setModeLienTemp(int id,int mode)
{
getTaxon(id).modeLienTemp = mode;
}
private int getNbLienTax(int id)
{
return(getTaxon(id).nbLienTax);
}
private int getNbLienTaxTemp(int id)
{
return(getTaxon(id).nbLienTaxTemp);
}	
private void setNbLienTax(int id,int nb)
{
getTaxon(id).nbLienTax = nb;
}	
private void setNbLienTaxTemp(int id,int nb)
{
getTaxon(id).nbLienTaxTemp = nb;
}
/**
 * Only reports the names of affected taxa and modifies nothing. changeLienTaxSup applies the same
 * test and resets them.
 */
public Vector<String> willChangeLienTaxSup(int id)
{
// Va regarder si les cases supprimees (referencee) sont utilisees par un lien Taxonomique
boolean suite = false;
Vector<String> nbError = new Vector<String>(0,1);
for(int I=0;I<=liste.size()-1;I++)
{
// Ne pas tester le cas du taxon supprimer
if(liste.elementAt(I).id != id)
{
suite = false;
// A non-zero temporary mode overrides the stored mode. Only mode 3 counts here.
if(liste.elementAt(I).modeLienTemp != 0)
{
if(liste.elementAt(I).modeLienTemp == 3) suite = true; 
}else
{
if(liste.elementAt(I).modeLien == 3) suite = true;
}
if(suite == true)
{
// -1 marks no temporary count, and the stored count applies instead.
if(liste.elementAt(I).nbLienTaxTemp != -1)
{
// The list still includes the taxon being removed, so after removal the valid indices run from 0
// to size-2. With 5 taxa, an nbLienTaxTemp above 3 would point past the end. A temporary count
// other than -1 overrides the stored one.
if(liste.elementAt(I).nbLienTaxTemp > (liste.size()-2)) nbError.addElement(liste.elementAt(I).nom);
}else
{
if(liste.elementAt(I).nbLienTax > (liste.size()-2)) nbError.addElement(liste.elementAt(I).nom);
}
}
}
}
return(nbError);
}
public boolean changeLienTaxSup(int id,TaxonGraphique tx)
{
// Va regarder si les cases supprimees (referencee) sont utilisees par un lien Taxonomique
boolean suite = false;
boolean change = false;
for(int I=0;I<=liste.size()-1;I++)
{
// Ne pas tester le cas du taxon supprimer
if(liste.elementAt(I).id != id)
{
suite = false;
if(liste.elementAt(I).modeLienTemp != 0)
{
if(liste.elementAt(I).modeLienTemp == 3) suite = true; 
}else
{
if(liste.elementAt(I).modeLien == 3) suite = true;
}
if(suite == true)
{
if(liste.elementAt(I).nbLienTaxTemp != -1)
{
if(liste.elementAt(I).nbLienTaxTemp > (liste.size()-2))
{
// Si change
liste.elementAt(I).modeLienTemp = 0;
liste.elementAt(I).modeLien = 0;
liste.elementAt(I).nbLienTaxTemp = -1;
liste.elementAt(I).nbLienTax = -1;
tx.setLien(liste.elementAt(I).id,false);
change = true;
}
}else
{
if(liste.elementAt(I).nbLienTax > (liste.size()-2))
{
// Si change
liste.elementAt(I).modeLienTemp = 0;
liste.elementAt(I).modeLien = 0;
liste.elementAt(I).nbLienTaxTemp = -1;
liste.elementAt(I).nbLienTax = -1;
tx.setLien(liste.elementAt(I).id,false);
change = true;
}
}
}
}
}
// True if at least one taxon lost its link.
return(change);
}
// Gestion du deplacement
private int getNextId(int current)
{
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == current)
{
if(I<=liste.size()-2) return(liste.elementAt(I+1).id);
else if(I>=1) return(liste.elementAt(I-1).id);
else return(-1); // Pas de taxons restant
}
}
return(-1);
}
/**
 * The following entry in list order, or -1 when current is last or absent.
 */
private int getUPId(int current)
{
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == current)
{
if(I<=liste.size()-2) return(liste.elementAt(I+1).id);
else return(-1); // Aucune permut possible
}
}
return(-1);
}
/**
 * The preceding entry in list order, or -1 when current is first or absent.
 */
private int getDownId(int current)
{
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == current)
{
if(I>=1) return(liste.elementAt(I-1).id);
else return(-1); // Aucune permut possible
}
}
return(-1);
}
private void swap(int tax1,int tax2)
{
// Recherche des indice des taxons a interchanger
int K = -1;
Taxon saveK = null;
int L = -1;
Taxon saveL = null;
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == tax1)
{
K = I;
saveK = liste.elementAt(I);
}
else if(liste.elementAt(I).id == tax2)
{
L = I;
saveL = liste.elementAt(I);
}
}
// Verification de coherance 
if((saveK != null)&&(saveL != null))
{
liste.setElementAt(saveK,L);
liste.setElementAt(saveL,K);
}
}
/**
 * The taxon is inserted at pos first, and then its old copy is removed. If pos > K, the old copy
 * is still at K. Otherwise the insertion pushed it to K+1. For example, moving index 4 to pos 1
 * inserts at 1 and removes index 5. pos may equal size, which appends.
 */
private void mouve(int tax,int pos)
{
// Recuperation de l'indice du taxon a bouger
int K = -1;
Taxon saveK = null;
for(int I=0;I<=liste.size()-1;I++)
{
if(liste.elementAt(I).id == tax)
{
K = I;
saveK = liste.elementAt(I);
// Forces the loop to end at the first match.
I = liste.size()+1;
}
}
// Mouvement du taxon
if((pos>=0)&&(pos<=liste.size()))
{
// ajoute le taxon
liste.add(pos,saveK);
// Detruit le taxon bouge
if(pos > K) liste.remove(K);
else liste.remove(K+1);
}
}
/**
 * Maps each old id to a new id, numbered consecutively from nTaxStart in current list order. With
 * ids 0, 3, 7 and start 10, the mapping is 0→10, 3→11, 7→12.
 */
private void creerCorrespondence(Branche brc,int nTaxStart)
{
for(int I=0;I<=liste.size()-1;I++)
{
brc.addNoeud(liste.elementAt(I).id,nTaxStart);
nTaxStart++;
}
}
}
//----------------------------------------------------------
// Class CellType
//----------------------------------------------------------	
public class CellType
{
public int num = -1;
public int val = 0;
public int type = -1;
public int rangeStart = -1;
public int rangeStop = -1;
public CellType(int n,int v,int t,int rSta,int rSto)
{
num = n;
val = v;
type = t;
rangeStart = rSta;
rangeStop = rSto; 
}
}
//----------------------------------------------------------
// Class NumeroValeur
//----------------------------------------------------------
private class NumeroValeur
{
public int val = -1;
public int num = -1;
public NumeroValeur(int n,int v)
{
val = v;
num = n;
}	
}	
//----------------------------------------------------------
// Class GroupesNum
//----------------------------------------------------------
public class GroupesNum
{
public final static int TYPE_NUMERO = 0;
public final static int TYPE_RANGE = 1;
public Vector<CellType> groupe = null;
public GroupesNum()
{
groupe = new Vector<CellType>(0,1);
}
/**
 * The output holds only cells with the same value whose numbers are consecutive, which become
 * ranges with num -1. Every other entry stays a TYPE_NUMERO cell with its range fields set to -1.
 * An empty input gives an empty groupe.
 */
public void createGroupes(Vector<NumeroValeur> numVal)
{	
// Convertit les Numero Valeur en Groupe
groupe.removeAllElements();
for(int I=0;I<=numVal.size()-1;I++)
{
groupe.addElement(new CellType(numVal.elementAt(I).num,numVal.elementAt(I).val,TYPE_NUMERO,-1,-1));
}
// Regroupement des numeros consecutifs de meme valeur en plages
CellType current = null;
CellType temp = null;
for(int I=0;I<=groupe.size()-1;I++)
{
current = groupe.elementAt(I);
for(int J=I+1;J<=groupe.size()-1;J++)
{
temp = groupe.elementAt(J);
// A coalesser?
if(current.val == temp.val)
{
if(current.type == TYPE_NUMERO)
{
if(temp.type == TYPE_NUMERO)
{
if(current.num == temp.num-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,current.num,temp.num)); 
I--;
J = groupe.size()+1;
}else if(current.num == temp.num+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.num,current.num)); 
I--;
J = groupe.size()+1;	
}
}else if(temp.type == TYPE_RANGE)
{
// A single number just below a range extends it downward: 3 before 4..6 gives 3..6.
if(current.num == temp.rangeStart-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,current.num,temp.rangeStop)); 
I--;
J = groupe.size()+1;
}else if(current.num == temp.rangeStop+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.rangeStart,current.num)); 
I--;
J = groupe.size()+1;	
}
}
}else if(current.type == TYPE_RANGE)
{
if(temp.type == TYPE_NUMERO)
{
if(current.rangeStop == temp.num-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,current.rangeStart,temp.num)); 
I--;
J = groupe.size()+1;
}else if(current.rangeStart == temp.num+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.num,current.rangeStop)); 
I--;
J = groupe.size()+1;	
}
}else if(temp.type == TYPE_RANGE)
{
// Two ranges that touch end to start are joined: 1..3 and 4..6 give 1..6.
if(current.rangeStop == temp.rangeStart-1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE, current.rangeStart,temp.rangeStop)); 
I--;
J = groupe.size()+1;
}else if(current.rangeStart == temp.rangeStop+1)
{
groupe.removeElementAt(J);
groupe.removeElementAt(I);
groupe.add(I,new CellType(-1,current.val,TYPE_RANGE,temp.rangeStart,current.rangeStop)); 
I--;
J = groupe.size()+1;	
}
}
}
}
}
}
// Trie à bull
CellType temp1 = null;
CellType temp2 = null;
// Bubble sort ordering cells by position. A range is compared by its start or stop bound. Cells of
// different values never overlap because every number appears once.
for(int I=0;I<=groupe.size()-2;I++)
{
for(int J=0;J<=groupe.size()-2-I;J++)
{
temp1 = groupe.elementAt(J);
temp2 = groupe.elementAt(J+1);
// Valeur Numero
if((temp1.type == TYPE_NUMERO)&&(temp2.type == TYPE_NUMERO))
{
if(temp1.num > temp2.num)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
// Valeur Numero - Range
else if((temp1.type == TYPE_NUMERO)&&(temp2.type == TYPE_RANGE))
{
if(temp1.num > temp2.rangeStop)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
// Valeur Range - Numero
else if((temp1.type == TYPE_RANGE)&&(temp2.type == TYPE_NUMERO))
{
if(temp1.rangeStart > temp2.num)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
// Valeur Range - Range
else if((temp1.type == TYPE_RANGE)&&(temp2.type == TYPE_RANGE))
{
if(temp1.rangeStart > temp2.rangeStop)
{
groupe.setElementAt(temp2,J);
groupe.setElementAt(temp1,J+1);
}	
}
}
}
}
}
// Class Descripteur
//----------------------------------------------------------	
public class Descripteur
{
private int id = -1;
private Descripteur parent = null;
// Propriete
private String intitule = null;
private Vector<Integer> validationId = null;
private Vector<Descripteur> imbrication = null;
private Evidences lesEvidences = null;
private ListeAttributs laListeAttributs = null;
private int difficultee = -1;
// Classe pour la gestion des evidences pour chaque descripteur avec les taxons
private class Evidences
{
private Vector<Evidence> listeTaxEvi = null;
private class Evidence
{
private int tax;
private int valeur;
private boolean bloque;
public Evidence(int t,int v,boolean b)
{
tax = t;
valeur = v;
bloque = b;
}
}	
public Evidences()
{
listeTaxEvi = new Vector<Evidence>(0,1);
}	
// Mofifie une Evidences X taxon/descripteur
private void setEvidence(int tax,int v)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.elementAt(I).valeur = v;
}
}
}
// Met a zero et bloque l'evidence taxon/descripteur
private void setNull(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.elementAt(I).valeur = 0;
listeTaxEvi.elementAt(I).bloque = true;
}
}
}
// Ajoute un taxon/evidence associe au descripteur
private void addEvidence(int tax,int v,boolean b)
{
listeTaxEvi.addElement(new Evidence(tax,v,b));
}	
// Supprime un taxon/evidence associe au descripteur
private void removeEvidence(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.removeElementAt(I);
return;
}
}
}
// Retourne la valeur de l'evidence associe au descripteur et au taxon
private int getEvidence(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
if(listeTaxEvi.elementAt(I).tax == tax) return(listeTaxEvi.elementAt(I).valeur);
return(-1);
}
private int getTaxAt(int at)
{
return(listeTaxEvi.elementAt(at).tax);
}
private int getValeurAt(int at)
{
return(listeTaxEvi.elementAt(at).valeur);
}
// R.A.Z des evidences
private void razEvidence()
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
listeTaxEvi.elementAt(I).valeur = 100;
listeTaxEvi.elementAt(I).bloque = false;
}
}		
private void setBloquer(int tax,boolean b)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
listeTaxEvi.elementAt(I).bloque = b;
}
}
}
/**
 * Boxed so that null can mean the taxon has no evidence entry. Callers unboxing the result
 * directly would throw in that case.
 */
private Boolean getBloquer(int tax)
{
for(int I=0;I<=listeTaxEvi.size()-1;I++)
{
if(listeTaxEvi.elementAt(I).tax == tax)
{
return(listeTaxEvi.elementAt(I).bloque);
}
}
return(null);
}
}
// Class des Attributs
private class ListeAttributs
{
private Vector<Attributs> listeRep = null;
private AttributsNum attributsNum = null;
private int type = -1;
private int mode = -1;
private int incAtt = 0;
}
}
}
