-- Stand-in for the main app's database (pl.melrito.railsmobile.provider): one table per entity label, with the columns this code reads and writes.
CREATE TABLE Document (
    Id TEXT,
    No TEXT,
    Type TEXT,
    ListContent TEXT,
    DetailsContent TEXT,
    Status INTEGER,
    SendStatus INTEGER,
    LastSendDate INTEGER,
    NumberOfFails INTEGER,
    MessageResult TEXT,
    IsDeleted INTEGER,
    CreateDate INTEGER,
    CreateBy TEXT,
    ModifyDate INTEGER,
    SynchContent TEXT,
    LocalId TEXT UNIQUE ON CONFLICT REPLACE,
    OrderNo INTEGER
);

CREATE TABLE Station (
    Id TEXT,
    Name TEXT,
    SlkCode TEXT,
    PlkCode TEXT,
    DeCode TEXT,
    IsDeleted INTEGER DEFAULT 0
);

CREATE TABLE Worker (
    Id TEXT,
    FirstName TEXT,
    LastName TEXT,
    Function INTEGER,
    IsTemporary INTEGER DEFAULT 0,
    IsDeleted INTEGER DEFAULT 0
);

CREATE TABLE Locomotive (
    Id TEXT,
    No TEXT,
    IdentificationNo TEXT,
    Series TEXT,
    Length REAL,
    Weight REAL,
    BrakeWeight REAL,
    AxisQty INTEGER,
    OwnerId TEXT,
    CountryCode TEXT,
    Own INTEGER DEFAULT 0,
    IsDeleted INTEGER DEFAULT 0
);

CREATE TABLE LocomotiveSeries (
    Key TEXT,
    Value TEXT
);

CREATE TABLE Dictionary (
    Type TEXT,
    Key TEXT,
    Value TEXT,
    Content TEXT,
    IsDeleted INTEGER DEFAULT 0
);

CREATE TABLE TrainCar (
    Id TEXT,
    No TEXT,
    Series TEXT,
    SeriesName TEXT,
    Length REAL,
    Weight REAL,
    BrakeWeight REAL,
    BrakeWeightFull REAL,
    Capacity REAL,
    AxisQty INTEGER,
    CountryCode TEXT,
    OwnerId TEXT,
    BrakeOn INTEGER,
    HandBrakeOn INTEGER,
    Own INTEGER DEFAULT 0,
    IsDeleted INTEGER DEFAULT 0
);

CREATE TABLE Defect (
    TypeId INTEGER,
    IsLocomotive INTEGER,
    IsActive INTEGER DEFAULT 0,
    LocationName TEXT
);

CREATE TABLE Product (
    Id TEXT,
    Rid TEXT,
    Name TEXT,
    Nhm TEXT,
    Content TEXT,
    IsDeleted INTEGER,
    ModifyDate INTEGER,
    WarningStickersNo TEXT,
    IsTwrEmpty INTEGER,
    IsTwrLoaded INTEGER,
    NameDE TEXT,
    RidName TEXT,
    RidNameDE TEXT
);

CREATE TABLE TrainSchedule (
    Id INTEGER PRIMARY KEY,
    TrainScheduleDayId INTEGER,
    TrainNo TEXT,
    Date INTEGER,
    DownloadDate INTEGER
);

CREATE TABLE TrainRoute (
    Id INTEGER,
    TrainScheduleDayId INTEGER,
    StopStationId TEXT,
    StopStationName TEXT
);

CREATE TABLE DownloadFile (
    Id INTEGER PRIMARY KEY,
    Module TEXT,
    DocumentType TEXT,
    DownloadDate INTEGER,
    FileName TEXT,
    FileType TEXT,
    FilePath TEXT,
    FileUrl TEXT,
    DocumentName TEXT,
    DocumentId TEXT,
    LastOpenPage INTEGER,
    LastOpenDate INTEGER
);

CREATE TABLE Composition (
    Name TEXT,
    CreateDate INTEGER
);

CREATE TABLE Settings (
    Id TEXT PRIMARY KEY ON CONFLICT REPLACE,
    Value TEXT,
    ModifyDate INTEGER
);
