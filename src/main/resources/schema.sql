create table if not exists template (
    name varchar(255) not null,
    content text
);
